package unnamed

/**
 * The settings the camera screen works with (the state's settings), built by the view model from
 * the stored SettingsSnapshot, the session's video stabilization and the launch mode.
 */
data class CaptureSettings(
    @JvmField val aspectRatio: AspectRatio = AspectRatio.FOUR_THREE,
    @JvmField val ultraHdr: UltraHdrMode = UltraHdrMode.ON,
    @JvmField val hdrVideo: Boolean = true,
    /** HDR video is recorded only with HEVC. */
    @JvmField val hdrToneMapping: Boolean = true,
    @JvmField val geotagging: Boolean = false,
    /** Whether the level indicator shows. */
    @JvmField val level: Boolean = false,
    @JvmField val frameRate: Int = 30,
    /** UHD (3840x2160) video where the camera offers it. */
    @JvmField val videoUhd: Boolean = false,
    @JvmField val stabilization: Boolean = true,
    @JvmField val zeroShutterLag: Boolean = true,
    @JvmField val timerFlash: Boolean = false,
    @JvmField val qrDetection: Boolean = true,
    @JvmField val shutterSound: Boolean = true,
    val iso: Int? = null,
    val exposureTime: Long? = null,
    /** Exposure compensation in thirds of a stop. */
    val evSteps: Int = 0,
    /** Manual focus in diopters. */
    val focusDistance: Double? = null,
    /** Manual white balance in kelvin. */
    val whiteBalance: Int? = null,
    @JvmField val histogram: Boolean = true,
    val focusPeaking: Boolean = true,
    @JvmField val resolution: SamplingMode = SamplingMode.OFF,
    /** Front-camera photos are saved mirrored, as the preview shows them. */
    @JvmField val mirror: Boolean = false,
    @JvmField val enhanceMode: EnhanceMode = EnhanceMode.AUTO,
    /** What the volume keys do on the camera screen. */
    @JvmField val volumeKeys: VolumeKeysAction = VolumeKeysAction.SHUTTER,
    /** Whether low light suggests NIGHT. */
    @JvmField val nightSuggestion: Boolean = true,
    /** Motion photo ON or AUTO (CameraViewModel.addMotionClip): the PHOTO session prepares the clip's encoder. */
    @JvmField val motionPhoto: Boolean = false,
) {
    @JvmField val autoEnabled: Boolean = false
}
