package unnamed

/** Flash setting: off, on in low light, or always on. */
enum class FlashMode {
    OFF,
    AUTO,
    ON,
}
