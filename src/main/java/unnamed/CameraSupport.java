package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.runtime.State;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.compose.FlowExtKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.Flow;

/** Hand-ons for library members the Java composables call in R8's form. */
public final class CameraSupport {
    private CameraSupport() {
    }

    /**
     * The app's own DNG writer, for the 50 MP frame (DngMediaWriter variant 1): one uncompressed
     * 16-bit CFA image in a little-endian TIFF with the tags a DNG reader needs, the full frame as
     * its default crop and the capture time as DateTime. MotionPhotoWriter kind 0 writes the IFD
     * and queues its out-of-line values, which land between the IFD and the pixel strip.
     */
    public static void writeDngFile(java.io.OutputStream output, RawResult raw, long timestamp) throws java.io.IOException {
        int w = raw.width;
        int h = raw.height;
        byte[] date = (new java.text.SimpleDateFormat("yyyy:MM:dd HH:mm:ss", java.util.Locale.US).format(new java.util.Date(timestamp)) + "\0")
                .getBytes(java.nio.charset.StandardCharsets.US_ASCII);
        byte[] model = (android.os.Build.MODEL + "\0").getBytes(java.nio.charset.StandardCharsets.US_ASCII);
        byte[][] cfa = {{0, 1, 1, 2}, {1, 0, 2, 1}, {1, 2, 0, 1}, {2, 1, 1, 0}};
        int[] identity = {1, 1, 0, 1, 0, 1, 0, 1, 1, 1, 0, 1, 0, 1, 0, 1, 1, 1};
        // Sorted by tag. The strip offset (273, entry 6) is filled in below.
        java.util.List<TiffEntry> entries = java.util.Arrays.asList(
                new TiffEntry(254, 4, 1, ints(4, 0)), new TiffEntry(256, 4, 1, ints(4, w)), new TiffEntry(257, 4, 1, ints(4, h)),
                new TiffEntry(258, 3, 1, ints(2, 16)), new TiffEntry(259, 3, 1, ints(2, 1)), new TiffEntry(262, 3, 1, ints(2, 32803)),
                new TiffEntry(273, 4, 1, ints(4, 0)), new TiffEntry(274, 3, 1, ints(2, raw.orientation)), new TiffEntry(277, 3, 1, ints(2, 1)),
                new TiffEntry(278, 4, 1, ints(4, h)), new TiffEntry(279, 4, 1, ints(4, w * h * 2)), new TiffEntry(306, 2, date.length, date),
                new TiffEntry(33421, 3, 2, ints(2, 2, 2)), new TiffEntry(33422, 1, 4, cfa[Math.max(0, Math.min(raw.cfaArrangement, 3))]),
                new TiffEntry(50706, 1, 4, new byte[] {1, 4, 0, 0}), new TiffEntry(50708, 2, model.length, model),
                new TiffEntry(50714, 4, 1, ints(4, raw.blackLevel)), new TiffEntry(50717, 4, 1, ints(4, raw.whiteLevel)),
                new TiffEntry(50719, 5, 2, ints(4, 0, 1, 0, 1)), new TiffEntry(50720, 5, 2, ints(4, w, 1, h, 1)),
                new TiffEntry(50721, 10, 9, ints(4, identity)), new TiffEntry(50778, 3, 1, ints(2, 21)));
        java.io.ByteArrayOutputStream extra = new java.io.ByteArrayOutputStream();
        MotionPhotoWriter ifd = new MotionPhotoWriter((byte) 0);
        ifd.payload = entries;
        ifd.data = extra;
        ifd.timestamp = 8 + 2 + entries.size() * 12 + 4;
        java.nio.ByteBuffer head = java.nio.ByteBuffer.allocate((int) ifd.timestamp).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        head.put(new byte[] {'I', 'I', 42, 0}).putInt(8);
        // A first pass queues the out-of-line values to size them; the second writes the IFD over
        // it with the strip offset after those values.
        ifd.invoke(head.duplicate());
        entries.get(6).data = ints(4, (int) ifd.timestamp + extra.size());
        extra.reset();
        ifd.invoke(head);
        output.write(head.array());
        extra.writeTo(output);
        for (int y = 0; y < h; y++) {
            output.write(raw.data, y * raw.rowStride, w * 2);
        }
    }

    /** values as little-endian integers of size bytes each. */
    private static byte[] ints(int size, int... values) {
        java.nio.ByteBuffer buffer = java.nio.ByteBuffer.allocate(values.length * size).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        for (int value : values) {
            if (size == 2) {
                buffer.putShort((short) value);
            } else {
                buffer.putInt(value);
            }
        }
        return buffer.array();
    }

    /** The image channel of an ImageReaderChannel (ElementChannel), holding capacity images. */
    public static ElementChannel createChannel(int capacity, Object overflow, Function1 onUndelivered, int flags) {
        return new ElementChannel(capacity, onUndelivered);
    }

    /** composer.materialize(modifier): the modifier with its composed parts resolved. */
    public static Modifier composeModifierRemembered(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** painterResource(id). */
    public static Painter loadVectorPainter(int id, Composer composer, int changed) {
        return PainterResources_androidKt.painterResource(id, composer, changed);
    }

    /**
     * flow.collectAsStateWithLifecycle(initial, lifecycle): collected while the lifecycle is at
     * least STARTED.
     */
    public static <T> State<T> collectWithLifecycle(Flow<? extends T> flow, T initial, Lifecycle lifecycle, Composer composer, int changed) {
        return FlowExtKt.collectAsStateWithLifecycle(flow, initial, lifecycle, Lifecycle.State.STARTED, EmptyCoroutineContext.INSTANCE, composer, changed, 0);
    }
}
