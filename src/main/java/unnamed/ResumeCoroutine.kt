package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope


/**
 * Coroutine body that writes the enabled flag. The variant picks the PreferenceWriter code, and variant
 * 7 goes through repository.writeToggle instead.
 */
class ResumeCoroutine(
    val repository: CameraSettingsRepository,
    val enabled: Boolean,
    completion: Continuation<Any?>?,
    val variant: Byte,
) : CoroutineLambda(2, completion), Function2<Any?, Any?, Any?> {
    var started = false

    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        return ResumeCoroutine(
            repository = repository,
            enabled = enabled,
            completion = completion,
            // Variants outside 0..8 are all created as variant 9.
            variant = if (variant.toInt() in 0..8) variant else 9.toByte(),
        )
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val coroutineScope = scope as CoroutineScope
        return (create(completion as Continuation<Any?>, coroutineScope) as ResumeCoroutine).invokeSuspend(Unit)
    }

    /**
     * The first call runs the write once and sets started. A later resume only passes result to
     * throwOnFailure and returns Unit.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        var out: Any? = Unit
        if (started) {
            if (started) {
                ResultChecks.throwOnFailure(result)
            } else {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                out = null
            }
            return out
        }

        ResultChecks.throwOnFailure(result)
        started = true

        // Every variant except 7 writes through PreferenceWriter with its own code.
        val code = when (variant.toInt()) {
            0 -> 2
            1 -> 5
            2 -> 10
            3 -> 11
            4 -> 4
            5 -> 9
            6 -> 8
            8 -> 13
            else -> 12
        }.toByte()

        val step1 = variant.toInt() == 7
        if (step1) {
            // Suspension from either write is returned as is, and the resume lands with started
            // already true.
            if (repository.writeToggle(enabled, this) == suspended) out = suspended
        } else {
            if (DataStoreEdits.edit(SettingsStore.getSettingsStore(repository.context), PreferenceWriter(enabled, null, code), this) == suspended) out = suspended
        }
        return out
    }
}
