package unnamed

/** A one-off event of the camera screen state; the screen reacts once per new event. */
interface CameraEvent
