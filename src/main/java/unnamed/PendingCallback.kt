package unnamed

/**
 * Work left for the next session rebind: rebindSession runs it once the new session config is
 * set. Callbacks chain, so the one given as previous runs first.
 */
open class PendingCallback(val previous: PendingCallback?) {
    open fun run() {
        previous?.run()
    }
}
