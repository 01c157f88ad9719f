/*
 * Forwards every image-available callback from an ImageReader to its controller, which drains the
 * pending images; the controller must be set before the reader fires.
 */
package unnamed;

import android.media.ImageReader;

public final class ImageListener implements ImageReader.OnImageAvailableListener {

    public ImageReaderChannel controller;

    @Override
    public final void onImageAvailable(ImageReader imageReader) {
        controller.drainImages();
    }

}
