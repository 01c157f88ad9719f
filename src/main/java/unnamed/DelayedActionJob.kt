package unnamed

import kotlinx.coroutines.delay

/**
 * Waits [SaveTiming.delayMs], hands [item] to [holder], then records it on
 * [store] in the slot chosen by [type].
 */
internal class DelayedActionJob(private val type: Byte, private val holder: ItemHolder, private val item: ItemValue, private val store: ItemStore) {
        suspend fun invoke() {
            delay(SaveTiming.delayMs)
            holder.put(item)
            // A type of 0 records the primary slot; any other value records the secondary.
            when (type) {
                0.toByte() -> store.primaryItem = item
                    else -> store.secondaryItem = item
            }
        }
    }
