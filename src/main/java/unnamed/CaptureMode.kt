package unnamed

/**
 * The capture mode of the camera screen (also called ShootingMode and CameraMode). NIGHT needs the
 * camera's night extension, PRO its manual sensor.
 */
enum class CaptureMode {
    PHOTO,
    PRO,
    VIDEO,
    NIGHT,
}
