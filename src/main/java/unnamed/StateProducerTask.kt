package unnamed

/**
 * Suspending tasks for a store. Launch runs the store's producer. Query runs an empty update on
 * the state holder and returns its result.
 */
sealed class StateProducerTask {
    abstract suspend operator fun invoke(): Any?

    class Launch(private val store: StateStore) : StateProducerTask() {
        override suspend operator fun invoke(): Any? = store.producer().produce()
    }

    class Query(private val store: StateStore) : StateProducerTask() {
        override suspend operator fun invoke(): Any? = store.stateHolder.update { _, _ -> }
    }
}
