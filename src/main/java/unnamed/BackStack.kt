package unnamed

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * The screens the main activity shows, bottom to top; the top entry is the one on screen. The list
 * is snapshot state, so a push or pop recomposes the content.
 */
class BackStack @JvmOverloads constructor(
    vararg keys: Any,
    @JvmField val entries: SnapshotStateList<Any> = mutableStateListOf(*keys),
) : MutableList<Any> by entries {
    fun push(key: Any) {
        entries.add(key)
    }
}
