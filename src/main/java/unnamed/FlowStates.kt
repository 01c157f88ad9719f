package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.StateFlow

/** Hand-ons for collectAsState as the Java composables call it. */
object FlowStates {
    /** flow.collectAsState(): the flow's value as compose state. */
    @JvmStatic
    @Composable
    fun <T> collect(flow: StateFlow<T>): State<T> = flow.collectAsState()

    /** Same as [collect]. */
    @JvmStatic
    @Composable
    fun <T> collectAsState(flow: StateFlow<T>): State<T> = flow.collectAsState()
}
