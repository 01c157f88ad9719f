package unnamed

/**
 * Completes the PRO state of applyProSettings (the view model's proState, read by
 * CameraControls.drawControls): the exposure part is computed there; the focus distance, the white
 * balance and the lenses they apply to come from here. The focus shown is the manual distance, or
 * the one last sent ([look]) while a lens switch holds it back; the white balance is the one sent
 * while it is held, else unknown.
 */
class ProStateBuilder(
    val lensHold: Boolean,
    val settings: CaptureSettings,
    val look: ProLook?,
    snapshot: Any?,
    val lens: LensInfo,
    val activeId: String?,
    val targetId: String?,
    viewModel: CameraViewModel,
) {
    fun build(exposure: ControlValues): ControlValues {
        val focus = if (lensHold) look?.focusDiopters else settings.focusDistance ?: look?.focusDiopters
        val held = look?.held == true
        return ControlValues(
            exposure.iso, exposure.shutterNs, exposure.exposureValue, focus,
            if (held) look?.kelvin ?: settings.whiteBalance else null, held, activeId, targetId,
        )
    }
}
