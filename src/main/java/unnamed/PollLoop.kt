package unnamed

import kotlinx.coroutines.delay

// Waits until fewer than [target] frames are pending, checking every 20 ms.
suspend fun CameraEngine.pollUntilFrames(target: Int) {
    // Keeps waiting while the count is at or above the target.
    while (pendingFrames.get() >= target) {
        delay(20)
    }
}
