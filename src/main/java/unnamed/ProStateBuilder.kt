package unnamed

/**
 * Completes the PRO state of applyProSettings: the exposure part is computed there, the lens part
 * comes from here.
 */
class ProStateBuilder(
    val lensHold: Boolean,
    settings: CaptureSettings,
    val look: ProLook?,
    snapshot: Any?,
    val lens: LensInfo,
    activeId: String?,
    targetId: String?,
    viewModel: CameraViewModel,
) {
    fun build(exposure: ProExposureState): ProExposureState =
        exposure.copy(look = look, lensHold = lensHold, minFocusDistance = lens.minFocusDistance)
}
