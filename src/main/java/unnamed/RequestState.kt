package unnamed

import android.util.Size
import android.view.Surface

/**
 * What the engine is asked to run, held in engine.requestState (the view model's _sessionState).
 * The engine keeps a session open while active is set and config and surface are given; any change
 * makes it reconcile, and a new version (invalidateRequest) makes it re-check a failed camera.
 */
data class RequestState(
    /** True once a client is attached and the engine should run its repeating request. */
    @JvmField val active: Boolean,
    /** The session the view model selected (rebindSession). */
    @JvmField val config: SessionConfig?,
    /** The preview surface of the screen's SurfaceView. */
    @JvmField val surface: Surface?,
    /** The size the screen gave that surface, when it fixed one. */
    @JvmField val previewSize: Size?,
    @JvmField val version: Int,
) {
    constructor(active: Boolean) : this(active, null, null, null, 0)

    /** The session selection, under the name the capture code reads. */
    val selection: SessionConfig? get() = config

    companion object {
        /**
         * Copies state; bit i of mask set keeps state's own value of field i (declaration order),
         * a clear bit takes the argument.
         */
        @JvmStatic
        fun copy(state: RequestState, active: Boolean, config: SessionConfig?, surface: Surface?, previewSize: Size?, version: Int, mask: Int): RequestState =
            RequestState(
                if (mask and 1 != 0) state.active else active,
                if (mask and 2 != 0) state.config else config,
                if (mask and 4 != 0) state.surface else surface,
                if (mask and 8 != 0) state.previewSize else previewSize,
                if (mask and 16 != 0) state.version else version,
            )
    }
}
