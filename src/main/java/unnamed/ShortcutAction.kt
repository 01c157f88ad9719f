package unnamed

/** Start mode named by MainActivity's intent: an action or the `sh.hnet.camera.START` extra. */
enum class ShortcutAction {
    PHOTO,
    VIDEO,
    SELFIE,
    QR,
}
