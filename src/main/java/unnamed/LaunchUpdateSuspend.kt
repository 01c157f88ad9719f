/*
 * Runs applyMode in the context returned by getSettingsStore, passing whether cladeB is nonzero
 * and cladeA unchanged.
 */
package unnamed

internal suspend fun launchUpdateSuspend(
    viewModel: CameraViewModel,
    cladeA: Int?,
    cladeB: Byte
) {
    val settingsStore = getSettingsStore(viewModel.settingsHolder.landmarkTypes)
    withContext(settingsStore) {
        applyMode(cladeB != 0.toByte(), cladeA)
    }
}
