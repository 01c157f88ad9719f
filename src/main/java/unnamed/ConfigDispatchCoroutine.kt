/*
 * Builds a ConfigMessage whose kind equals the variant and passes it to ConfigDispatcher.dispatch
 * on one of the controller's four queues, with this task as the continuation. invoke makes a fresh
 * copy through create and always reports suspended. invokeSuspend also reports suspended after the
 * dispatch, and any later resume reaches Errors.unreachable, so the task never finishes with a
 * value.
 */
package unnamed

/**
 * Suspend block that hands a [ConfigMessage] to one of the controller's dispatchers,
 * chosen by [variant]. It never completes on its own.
 */
class ConfigDispatchCoroutine(
    @JvmField val service: CameraController,
    @JvmField val key: String?,
    @JvmField val value: TaskScope?,
    @JvmField val scope: CameraCoroutineScope?,
    completion: Continuation<Any?>?,
    @JvmField val variant: Byte,
) : SuspendTask(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField var started = false

    /**
     * The value that invokeSuspend returns is ignored; the caller always sees the suspended
     * marker.
     */
    override fun invoke(receiver: Any?, completion: Any?): Any? {
        val unit = UnitMarker.INSTANCE
        val receiverScope = receiver as TaskScope?
        val continuation = completion as Continuation<Any?>?
        (create(continuation, receiverScope) as ConfigDispatchCoroutine).invokeSuspend(unit)
        return SuspendState.COROUTINE_SUSPENDED
    }

    /**
     * The receiver passed in as value is not used; the copy reuses this task's key, value and
     * scope. Any variant above 2 becomes 3.
     */
    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        return when (variant.toInt()) {
            0 -> ConfigDispatchCoroutine(service, key, this.value, scope, completion, 0.toByte())
            1 -> ConfigDispatchCoroutine(service, key, this.value, scope, completion, 1.toByte())
            2 -> ConfigDispatchCoroutine(service, key, this.value, scope, completion, 2.toByte())
            else -> ConfigDispatchCoroutine(service, key, this.value, scope, completion, 3.toByte())
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        var outcome: SuspendState? = null
        // A resume, after a failure check, lands on the unreachable call.
        if (started) {
            ResultChecks.throwOnFailure(result)
            Errors.unreachable()
        } else {
            ResultChecks.throwOnFailure(result)
            val queue: ConfigDispatcher
            val kind: Byte
            when (variant.toInt()) {
                0 -> {
                    queue = service.configQueue
                    kind = 0
                }
                1 -> {
                    queue = service.stateQueue
                    kind = 1
                }
                2 -> {
                    queue = service.eventQueue
                    kind = 2
                }
                else -> {
                    // Any variant other than 0, 1 or 2 sends the message to the command queue with
                    // kind 3.
                    queue = service.commandQueue
                    kind = 3
                }
            }
            val message = ConfigMessage(kind)
            message.key = key
            message.value = value
            message.scope = scope
            // started is set before dispatch, so if dispatch resumes this task, the resume goes to
            // the unreachable branch instead of sending a second message.
            started = true
            ConfigDispatcher.dispatch(queue, message, this)
            outcome = SuspendState.COROUTINE_SUSPENDED
        }
        return outcome
    }
}
