package unnamed

/** Ultra HDR photo output: ON writes JPEG_R; any mode but OFF asks for the maximum capture size. */
enum class UltraHdrMode {
    OFF,
    ON,
}
