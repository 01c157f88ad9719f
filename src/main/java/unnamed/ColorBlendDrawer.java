/*
 * Builds a cached draw result for a scope. A shared offscreen bitmap sized from the scope's width
 * is repainted with boxes and a circle. That bitmap is wrapped, with a tint color filter, in a
 * painter that is stored on the scope and returned. The bitmap, its canvas holder and the theme
 * state live in static fields of CameraSupport and are reused across calls.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import android.graphics.Bitmap;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.Canvas;

import java.lang.invoke.VarHandle;

public final class ColorBlendDrawer
        implements Function1 {

    /**
     * Packed color used as the tint. It is converted to ARGB for the blend filter and is also kept
     * on the filter holder.
     */
    public long shape;
    public DrawSource color;
    public boolean clip;

    @Override
    public final Object invoke(Object holder) {
        long tint = this.shape;
        DrawSource brush = this.color;
        boolean solid = this.clip;

        CacheDrawScope scope = (CacheDrawScope) holder;
        // The high 32 bits of the packed size hold the width as float bits. Halving the width
        // gives the circle radius, so a width of 25 gives 12.5.
        float sizePx = Float.intBitsToFloat(
                (int) (scope.size.packedSize() >> 32)) / 2.0f;
        // Bitmap side: the radius is rounded up, then doubled by the shift after the int cast, so
        // 12.5 becomes 13 and then 26.
        int extentPx = (int) (float) Math.ceil(sizePx) << 1;

        CachedBitmap bitmap =
                CameraSupport.cachedBitmapHolder;
        ResourceCache cache =
                CameraSupport.sharedResourceCache;
        ThemeCache theme =
                CameraSupport.sharedThemeCache;

        // The shared bitmap is replaced when it or its canvas holder is missing, or when either
        // side is smaller than the extent. A larger existing bitmap is kept, and later drawing
        // covers its full size.
        if (bitmap == null
                || cache == null
                || extentPx > bitmap.bitmap.getWidth()
                || extentPx > bitmap.bitmap.getHeight()) {
            bitmap = StreamUtil.createCachedBitmap(
                    extentPx, extentPx, 1);
            CameraSupport.cachedBitmapHolder = bitmap;
            Canvas canvas = CanvasHolder.canvas;
            cache = new ResourceCache();
            Bitmap target = UiSupport.toBitmap(bitmap);
            cache.canvas = new Canvas(target);
            CameraSupport.sharedResourceCache = cache;
        }
        if (theme == null) {
            theme = new ThemeCache();
            CameraSupport.sharedThemeCache = theme;
        }

        ThemeCache theme2 = theme;
        ThemeState state = theme2.state;

        // The shared theme state is saved here so it can be restored after drawing into the
        // bitmap. Without the restore, later users of this state would keep drawing into the
        // cache.
        ChangeSource prevSource = state.source;
        Buffer2 prevDirection = state.direction;
        RenderTarget prevTarget = state.target;
        long prevPacked = state.packedSize;

        state.source = scope;
        state.direction = scope.size.getLayoutDirection();
        state.target = cache;
        long dim = Float.floatToRawIntBits(bitmap.bitmap.getWidth());
        // Packs the bitmap width (high half) and height (low half) as float bits, the same layout
        // the scope size is read from.
        long packed = Float.floatToRawIntBits(bitmap.bitmap.getHeight())
                & 0xFFFFFFFFL | (dim << 32);
        state.packedSize = packed;

        // -72057594037927936L is opaque black in the packed color format.
        cache.begin();
        Canvas2.drawBox(theme2, -72057594037927936L, 0L,
                theme2.getPackedSize(), 0.0f, 58);
        // Packs sizePx into both halves. The result is both half the extent in each direction and
        // the circle's center.
        long center = (long) Float.floatToRawIntBits(sizePx) << 32
                | Float.floatToRawIntBits(sizePx) & 0xFFFFFFFFL;
        Canvas2.drawBox(theme2, -72057594037927936L, 0L, center, 0.0f, 120);
        Canvas2.drawCircle(theme2, -72057594037927936L, sizePx, center, null, 120);
        cache.end();

        state.source = prevSource;
        state.direction = prevDirection;
        state.target = prevTarget;
        state.packedSize = prevPacked;

        int argb = ColorSupport.toArgb(tint);
        BlendMode mode = UiSupport.toBlendMode(5);
        BlendModeColorFilter colorFilter =
                new BlendModeColorFilter(argb, mode);

        ColorFilterHolder filter = new ColorFilterHolder();
        filter.filter = colorFilter;
        filter.color = tint;
        filter.blendKind = 5;
        // The fence orders the filter's field writes before the holder reference is stored into
        // the painter.
        VarHandle.storeStoreFence();

        BlendPainter painter = new BlendPainter();
        painter.shape = brush;
        painter.clip = solid;
        painter.brush = bitmap;
        painter.filter = filter;
        VarHandle.storeStoreFence();

        // The painter is wrapped and also written to scope.result, so the scope keeps the same
        // object that is returned.
        FileSource wrapper = new FileSource((byte) 18, false);
        wrapper.value = painter;
        scope.result = wrapper;
        return wrapper;
    }
}
