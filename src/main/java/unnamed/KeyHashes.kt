package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

/** Hand-on for the composite-key-hash update of an inlined layout node. */
object KeyHashes {
    /** Updater.set(keyHash, setter): writes keyHash into the node when inserting or when it changed. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun updateKeyHash(keyHash: Int, composer: Composer, setter: Function2<*, Int, Unit>, updaterComposer: Composer) {
        Updater<Any?>(updaterComposer).set(keyHash, setter as Function2<Any?, Int, Unit>)
    }
}
