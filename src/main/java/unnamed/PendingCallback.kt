package unnamed

/**
 * Work left for the next session rebind (the view model's pendingRebind, also called
 * pendingAction): rebindSession runs it once the new session config is set. Callbacks chain, so
 * the one given as previous runs first.
 */
open class PendingCallback(@JvmField var previous: Function0<*>?) : Function0<Any?> {
    open fun run() {
        previous?.invoke()
    }

    override fun invoke(): Any? {
        run()
        return Unit
    }
}
