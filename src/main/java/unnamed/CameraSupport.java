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
     * its default crop and the capture time as DateTime.
     */
    public static void writeDngFile(java.io.OutputStream output, RawResult raw, long timestamp) throws java.io.IOException {
        int w = raw.width;
        int h = raw.height;
        byte[] date = (new java.text.SimpleDateFormat("yyyy:MM:dd HH:mm:ss", java.util.Locale.US).format(new java.util.Date(timestamp)) + "\0")
                .getBytes(java.nio.charset.StandardCharsets.US_ASCII);
        byte[] model = (android.os.Build.MODEL + "\0").getBytes(java.nio.charset.StandardCharsets.US_ASCII);
        byte[][] cfa = {{0, 1, 1, 2}, {1, 0, 2, 1}, {1, 2, 0, 1}, {2, 1, 1, 0}};
        int[] identity = {1, 1, 0, 1, 0, 1, 0, 1, 1, 1, 0, 1, 0, 1, 0, 1, 1, 1};
        // tag, TIFF type, count, value; sorted by tag. The strip offset (273) is filled in below.
        Object[][] entries = {
                {254, 4, 1, ints(4, 0)}, {256, 4, 1, ints(4, w)}, {257, 4, 1, ints(4, h)}, {258, 3, 1, ints(2, 16)},
                {259, 3, 1, ints(2, 1)}, {262, 3, 1, ints(2, 32803)}, {273, 4, 1, null}, {274, 3, 1, ints(2, raw.orientation)},
                {277, 3, 1, ints(2, 1)}, {278, 4, 1, ints(4, h)}, {279, 4, 1, ints(4, w * h * 2)}, {306, 2, date.length, date},
                {33421, 3, 2, ints(2, 2, 2)}, {33422, 1, 4, cfa[Math.max(0, Math.min(raw.cfaArrangement, 3))]},
                {50706, 1, 4, new byte[] {1, 4, 0, 0}}, {50708, 2, model.length, model}, {50714, 4, 1, ints(4, raw.blackLevel)},
                {50717, 4, 1, ints(4, raw.whiteLevel)}, {50719, 5, 2, ints(4, 0, 1, 0, 1)}, {50720, 5, 2, ints(4, w, 1, h, 1)},
                {50721, 10, 9, ints(4, identity)}, {50778, 3, 1, ints(2, 21)},
        };
        int extraStart = 8 + 2 + entries.length * 12 + 4;
        int extraSize = 0;
        for (Object[] entry : entries) {
            byte[] value = (byte[]) entry[3];
            if (value != null && value.length > 4) {
                extraSize += (value.length + 1) & ~1;
            }
        }
        entries[6][3] = ints(4, extraStart + extraSize);
        java.nio.ByteBuffer head = java.nio.ByteBuffer.allocate(extraStart + extraSize).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        head.put(new byte[] {'I', 'I', 42, 0}).putInt(8).putShort((short) entries.length);
        int extra = extraStart;
        for (Object[] entry : entries) {
            byte[] value = (byte[]) entry[3];
            head.putShort((short) (int) (Integer) entry[0]).putShort((short) (int) (Integer) entry[1]).putInt((Integer) entry[2]);
            if (value.length > 4) {
                head.putInt(extra);
                int at = head.position();
                head.position(extra).put(value).position(at);
                extra += (value.length + 1) & ~1;
            } else {
                head.put(java.util.Arrays.copyOf(value, 4));
            }
        }
        output.write(head.array());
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
