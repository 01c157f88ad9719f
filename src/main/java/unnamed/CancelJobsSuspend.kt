/*
 * Waits the long-press timeout from the view configuration, then cancels primaryJob, and cladeA
 * chooses what follows. With 0, it gives haptic feedback when useRepeat is set, marks
 * primaryCommitted, and cancels and clears anchorJob and clears secondaryJob. With 1, it gives the
 * same feedback, sets anchorPending, and cancels and clears pendingJob and pendingState.
 */
package unnamed

internal suspend fun cancelJobsSuspend(
    controller: KeyRepeatController,
    cladeA: Byte
) {
    // Any other value, such as 2 or -1, stops after cancelling primaryJob.
    when (cladeA.toInt()) {
        0 -> {
            delay(controller.currentValueOf(LocalViewConfiguration).longPressTimeoutMillis)
            controller.primaryJob?.cancel()
            if (controller.useRepeat) {
                controller.currentValueOf(LocalHapticFeedback).performHapticFeedback(0)
            }
            controller.primaryCommitted = true
            controller.anchorJob?.cancel(null)
            controller.anchorJob = null
            controller.secondaryJob = null
        }
        1 -> {
            delay(controller.currentValueOf(LocalViewConfiguration).longPressTimeoutMillis)
            controller.primaryJob?.cancel()
            if (controller.useRepeat) {
                controller.currentValueOf(LocalHapticFeedback).performHapticFeedback(0)
            }
            controller.anchorPending = true
            controller.pendingJob?.cancel(null)
            controller.pendingJob = null
            controller.pendingState = null
        }
        else -> {
            delay(controller.currentValueOf(LocalViewConfiguration).longPressTimeoutMillis)
            controller.primaryJob?.cancel()
        }
    }
}
