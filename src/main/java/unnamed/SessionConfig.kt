package unnamed

/**
 * The session the view model asks the engine for (rebindSession): camera, mode, aspect ratio,
 * video stream, and the still-capture options (motion photo among them). Equal configs need no new session.
 */
data class SessionConfig(
    @JvmField val camera: CameraSpec,
    @JvmField val mode: CaptureMode,
    @JvmField val aspectRatio: AspectRatio,
    @JvmField val stream: StreamConfig,
    @JvmField val zeroShutterLag: Boolean,
    @JvmField val maximumCaptureSize: Boolean,
    @JvmField val ultraHdr: Boolean,
    @JvmField val rawEnabled: Boolean,
    @JvmField val rawPhysicalId: String?,
    @JvmField val bestPreviewSize: Boolean,
    /** Motion photo ON or AUTO: a PHOTO session also draws into the motion clip's encoder. */
    @JvmField val motionPhoto: Boolean = false,
) {
    @JvmField val depthAvailable: Boolean = false
}
