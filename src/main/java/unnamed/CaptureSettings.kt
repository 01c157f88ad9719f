package unnamed

/**
 * The settings the camera screen works with (the state's settings), built by the view model from
 * the stored SettingsSnapshot, the session's video stabilization and the launch mode.
 */
data class CaptureSettings(
    val aspectRatio: AspectRatio = AspectRatio.FOUR_THREE,
    val ultraHdr: UltraHdrMode = UltraHdrMode.ON,
    val hdrVideo: Boolean = true,
    /** HDR video is recorded only with HEVC. */
    val hdrToneMapping: Boolean = true,
    val geotagging: Boolean = false,
    /** Whether the level indicator shows. */
    val level: Boolean = false,
    val frameRate: Int = 30,
    val stabilization: Boolean = true,
    val zeroShutterLag: Boolean = true,
    val timerFlash: Boolean = false,
    val qrDetection: Boolean = true,
    val shutterSound: Boolean = true,
    val iso: Int? = null,
    val exposureTime: Long? = null,
    /** Exposure compensation in thirds of a stop. */
    val evSteps: Int = 0,
    /** Manual focus in diopters. */
    val focusDistance: Double? = null,
    /** Manual white balance in kelvin. */
    val whiteBalance: Int? = null,
    val histogram: Boolean = true,
    val focusPeaking: Boolean = true,
    val resolution: SamplingMode = SamplingMode.OFF,
)
