/*
 * Applies a packed size and a format choice to a SurfaceView when invoked. A size of zero hands
 * sizing back to the layout, and every call turns off z-order-on-top and secure mode.
 */
package unnamed;

import android.view.SurfaceView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SurfaceViewUpdater implements Function1 {
    public long size;
    public boolean useFixedFormat;

    @Override
    public final Object invoke(Object obj) {
        long size = this.size;
        boolean useFixedFormat = this.useFixedFormat;
        SurfaceView surfaceView = (SurfaceView) obj;
        // The packed size holds the width in the high and the height in the low 32 bits.
        if (size != 0L) {
            // The value 0x0000078000000438 sets a fixed size of 1920 by 1080.
            surfaceView.getHolder().setFixedSize((int) (size >> 32), (int) (size & 4294967295L));
        } else {
            surfaceView.getHolder().setSizeFromLayout();
        }
        // -1 is PixelFormat.OPAQUE and -3 is PixelFormat.TRANSLUCENT, so useFixedFormat selects an
        // opaque surface.
        surfaceView.getHolder().setFormat(useFixedFormat ? -1 : -3);
        // Both flags are set to false on every call, so a view reused after another configuration
        // returns to normal ordering and a non-secure surface.
        surfaceView.setZOrderOnTop(false);
        surfaceView.setSecure(false);
        return Unit.INSTANCE;
    }
}
