package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Focuses and meters the engine at a tapped point; lock holds the point until it is reset.
 */
class FocusTask(val engine: CameraEngine, val point: NormalizedPoint, val lock: Boolean, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        engine.applyMeteringPoint(point, lock)
    }
}
