package unnamed;

import android.media.ImageReader;

public final class ImageListener implements ImageReader.OnImageAvailableListener {

    public ImageTarget controller;

    @Override
    public final void onImageAvailable(ImageReader imageReader) {
        // controller must be set before the first image arrives; otherwise this call throws.
        controller.handleImage();
    }

}
