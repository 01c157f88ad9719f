package unnamed

// runEngineStep and runSettingsStep of PollLoop.kt, cut out while they do not build: the engine has no
// applyRequestState, applyPerFrameState or applyZoomAndRegions, and the settings repository has no
// DataStore under cameraSettingsDataStore; SettingsEdit is in no file.
suspend fun CameraEngine.runEngineStep(target: Int) {
    applyRequestState()

    applyPerFrameState()
    applyZoomAndRegions(target)
}

suspend fun CameraSettingsRepository.runSettingsStep(target: Int) {
    context.cameraSettingsDataStore.edit(SettingsEdit(target))
}
