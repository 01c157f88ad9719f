package unnamed

/**
 * The QR code in view: its parsed content and its four corners (top left, top right, bottom right,
 * bottom left) normalised to the preview, or no corners once the code has left the view.
 */
data class DetectionState(
    @JvmField val content: LabeledItem,
    @JvmField val corners: List<NormalizedPoint>,
)
