package unnamed

import kotlinx.coroutines.channels.Channel

/**
 * The image channel of an ImageReaderChannel (CameraSupport.createChannel): it holds the images the
 * reader hands over, and onUndelivered closes an image that no receiver took.
 */
class ElementChannel(capacity: Int, onUndelivered: (TrackedImage) -> Unit) :
    Channel<TrackedImage> by Channel(capacity, onUndeliveredElement = onUndelivered) {
    /** trySend for Java callers: ChannelClosed once the channel is closed or cancelled, else Unit. */
    @JvmName("trySend")
    fun trySendImage(element: TrackedImage): Any = if (trySend(element).isClosed) ChannelClosed else Unit

    /** The next image without waiting, or null. */
    fun takeNext(): TrackedImage? = tryReceive().getOrNull()
}

/** What ElementChannel.trySend answers for a closed channel. */
object ChannelClosed

/** An image taken from an ImageReaderChannel; closing it gives its slot back through releaseCallback. */
class TrackedImage : AutoCloseable {
    @JvmField var image: android.media.Image? = null
    @JvmField var releaseCallback: (() -> Unit)? = null

    override fun close() {
        image?.close()
        releaseCallback?.invoke()
    }
}
