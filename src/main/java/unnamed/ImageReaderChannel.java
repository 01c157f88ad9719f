/*
 * Owns an ImageReader and feeds its images into a channel while capping how many images are held
 * at once. The constructor builds the reader and registers an ImageListener on the owner's
 * handler. drainImages pulls images while fewer than maxImages are acquired, wraps each with a
 * release callback tied to the owner and this object, and sends it on. close runs only once: it
 * closes the outstanding images, cancels the channel and then closes the reader.
 */
package unnamed;

import kotlin.Result;
import kotlin.ResultKt;
import android.media.Image;
import android.media.ImageReader;

import java.lang.invoke.VarHandle;
import java.util.Iterator;

public class ImageReaderChannel {
    public final ImageReader imageReader;
    public final ElementChannel channel;
    public final CameraEngine owner;
    public final byte maxImages;
    public final String name;
    /**
     * Number of images taken from the reader; drainImages stops once it reaches maxImages.
     */
    public int acquiredCount;
    public boolean closed;

    public ImageReaderChannel(CameraEngine owner, int width, int height, int format, int maxImages, String name) {
        this.owner = owner;
        this.maxImages = (byte) maxImages;
        this.name = name;
        ImageReader reader = new android.media.ImageReader.Builder(width, height).setImageFormat(format).setMaxImages(maxImages).build();
        reader.getClass();
        this.imageReader = reader;
        // The channel is created with Integer.MAX_VALUE as its capacity argument.
        this.channel = CameraSupport.createChannel(Integer.MAX_VALUE, null, new ElementHandler((byte) 8), 2);
        ImageListener listener = new ImageListener();
        listener.controller = this;
        // The fence orders the write of listener.controller before the listener is registered and
        // can be called on the handler's thread.
        VarHandle.storeStoreFence();
        this.imageReader.setOnImageAvailableListener(listener, owner.handler);
    }

    public final void close() {
        // Guarded by closed, so a second call does nothing.
        if (closed) return;
        closed = true;
        closeAllImages();
        channel.cancel((java.util.concurrent.CancellationException) null);
        imageReader.close();
    }

    public final void closeAllImages() {
        SeedFunction source = new SeedFunction((byte) 10);
        source.receiver = this;
        VarHandle.storeStoreFence();
        StepFunction filter = new StepFunction((byte) 6);
        filter.seedFunction = source;
        VarHandle.storeStoreFence();
        SequenceSpec query = new SequenceSpec((byte) 2);
        query.seed = source;
        query.step = filter;
        VarHandle.storeStoreFence();
        // Walks a generated sequence of tracked images for this object and closes each one.
        Iterator iterator = SequenceBuilders.generate(query).iterator();
        while (iterator.hasNext()) {
            TrackedImage image = (TrackedImage) iterator.next();
            image.close();
        }
    }

    public final void drainImages() {
        // With maxImages 2 and two images already held, the loop ends without touching the reader.
        while (!closed && acquiredCount < maxImages) {
            Object result;
            // A throw from acquireNextImage becomes a failure result and then null, which ends the
            // loop the same way an empty reader does.
            try {
                result = imageReader.acquireNextImage();
            } catch (Throwable e) {
                result = ResultKt.createFailure(e);
            }
            if (result instanceof Result.Failure) {
                result = null;
            }
            Image image = (Image) result;
            if (image == null) break;
            acquiredCount++;
            Provider provider = new Provider((byte) 11);
            provider.first = owner;
            provider.second = this;
            VarHandle.storeStoreFence();
            TrackedImage wrapped = new TrackedImage();
            wrapped.image = image;
            wrapped.releaseCallback = provider;
            VarHandle.storeStoreFence();
            // If the channel is already closed, the image is closed at once so it does not stay
            // acquired.
            if (channel.trySend(wrapped) instanceof ChannelClosed) {
                wrapped.close();
            }
        }
    }
}
