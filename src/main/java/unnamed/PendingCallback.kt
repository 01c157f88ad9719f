package unnamed

/**
 * Work left for the next session rebind (the view model's pendingRebind, also called
 * pendingAction): rebindSession runs it once the new session config is set. Callbacks chain, so
 * the one given as previous runs first: DispatchTask3 kinds 5 (after a mode change) and 6 (after a
 * camera switch), and ZoomCallback.
 */
typealias PendingCallback = Function0<*>
