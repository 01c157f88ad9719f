package unnamed;

import androidx.compose.ui.graphics.Path;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * One Callback whose behaviour is picked by kind. receiver and argument are the values captured at
 * creation, and arg is the value passed to invoke. The casts in each case fix what these must hold
 * for that kind; any mismatch fails with ClassCastException.
 */
public final class TaggedLambda implements Function1 {
    public final byte kind;
    public Object receiver;
    public Object argument;

    @Override
    public final Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 18: {
                // adds the given GCamera attribute to the XMP packet unless a burst id is already present
                String attribute = (String) argument;
                String xmp = (String) arg;
                // With no input, the result is a new packet that holds only this attribute.
                if (xmp != null) {
                    if (!StringsKt.contains(xmp, "GCamera:BurstID=", false)) {
                        // Matches an rdf:Description opening tag. Group 1 captures "/" when the
                        // tag is self-closing.
                        Pattern pattern = Pattern.compile("<rdf:Description\\b[^>]*?(/?)>");
                        Matcher matcher = pattern.matcher(xmp);
                        // Searching from index 0 means only the first Description tag is edited.
                        boolean found = matcher.find(0);
                        // With no Description tag, the whole input is replaced by a new packet and
                        // its earlier content is not kept.
                        if (!found) {
                            xmp = ("<x:xmpmeta xmlns:x=\"adobe:ns:meta/\"><rdf:RDF xmlns:rdf=\"http://www.w3.org/1999/02/22-rdf-syntax-ns#\"><rdf:Description rdf:about=\"\" xmlns:GCamera=\"http://ns.google.com/photos/1.0/camera/\" "
                                    + attribute + "/></rdf:RDF></x:xmpmeta>");
                        } else {
                            boolean selfClosing = Intrinsics.areEqual(matcher.group(1), "/");
                            String tag = matcher.group();
                            String opening = StringsKt.removeSuffix(StringsKt.removeSuffix(tag, "/>"), ">");
                            String namespace = !StringsKt.contains(xmp, "xmlns:GCamera=", false)
                                    ? " xmlns:GCamera=\"http://ns.google.com/photos/1.0/camera/\"" : "";
                            // The attribute text is inserted verbatim, so it must already be a
                            // complete name="value" pair.
                            xmp = StringsKt.replaceRange(xmp, matcher.start(), matcher.end(), opening + namespace + " " + attribute + (!selfClosing ? ">" : "/>")).toString();
                        }
                    }
                } else {
                    xmp = "<x:xmpmeta xmlns:x=\"adobe:ns:meta/\"><rdf:RDF xmlns:rdf=\"http://www.w3.org/1999/02/22-rdf-syntax-ns#\"><rdf:Description rdf:about=\"\" xmlns:GCamera=\"http://ns.google.com/photos/1.0/camera/\" "
                            + attribute + "/></rdf:RDF></x:xmpmeta>";
                }
                return xmp;
            }
            case 26: {
                // histogram: filled curve plus markers where the first or last bucket holds more than 2% of all values
                ColorScheme palette = (ColorScheme) receiver;
                State histogramState = (State) argument;
                DrawScope scope = (DrawScope) arg;
                int[] counts = (int[]) histogramState.getValue();
                if (counts != null) {
                    int total = 0;
                    for (int count : counts) {
                        total += count;
                    }
                    Integer totalOrNull = total;
                    // A total of zero or less draws nothing and returns unit.
                    if (total <= 0) {
                        totalOrNull = null;
                    }
                    if (totalOrNull != null) {
                        int totalValue = totalOrNull;
                        float padding = DrawCanvasScope.toPx(scope, 8.0F);
                        float fullWidth = Float.intBitsToFloat((int) (DrawCanvasScope.getSize(scope) >> 32));
                        float doublePadding = 2.0F * padding;
                        float width = fullWidth - doublePadding;
                        float height = Float.intBitsToFloat((int) (DrawCanvasScope.getSize(scope) & 0xffffffffL)) - doublePadding;
                        // The scale maximum is taken over every bucket except the first, so a
                        // large first bucket cannot flatten the curve; it is clipped at full
                        // height instead. For example, counts {50,2,4,1} give max 4, and bucket 0
                        // is drawn at ratio 1.0.
                        int takeCount = counts.length - 1;
                        if (takeCount < 0) {
                            takeCount = 0;
                        }
                        if (takeCount >= 0) {
                            List tail;
                            if (takeCount != 0) {
                                int length = counts.length;
                                if (takeCount < length) {
                                    if (takeCount == 1) {
                                        tail = CollectionsKt.listOf(counts[length - 1]);
                                    } else {
                                        ArrayList copy = new ArrayList<>(takeCount);
                                        for (int j = length - takeCount; j < length; j++) {
                                            copy.add(Integer.valueOf(counts[j]));
                                        }
                                        tail = copy;
                                    }
                                } else {
                                    int fullLength = counts.length;
                                    if (fullLength != 0) {
                                        if (fullLength != 1) {
                                            ArrayList copy = new ArrayList<>(counts.length);
                                            tail = copy;
                                            for (int count : counts) {
                                                copy.add(Integer.valueOf(count));
                                            }
                                        } else {
                                            tail = CollectionsKt.listOf(counts[0]);
                                        }
                                    } else {
                                        tail = CollectionsKt.emptyList();
                                    }
                                }
                            } else {
                                tail = CollectionsKt.emptyList();
                            }
                            Iterator iterator = tail.iterator();
                            Comparable max;
                            if (!iterator.hasNext()) {
                                max = null;
                            } else {
                                max = (Comparable) iterator.next();
                                while (iterator.hasNext()) {
                                    Comparable candidate = (Comparable) iterator.next();
                                    if (max.compareTo(candidate) < 0) {
                                        max = candidate;
                                    }
                                }
                            }
                            Integer maxOrNull = (Integer) max;
                            int maxCount;
                            // maxCount is at least 1, so the division below never divides by zero
                            // when the tail is empty or all zero.
                            if (maxOrNull == null || (maxCount = maxOrNull) < 1) {
                                maxCount = 1;
                            }
                            // Buckets are spaced evenly: the first sits on the left padding and
                            // the last on the right edge of the drawing area.
                            float step = width / (counts.length - 1);
                            Path wrapper = AndroidPath_androidKt.Path();
                            android.graphics.Path path = AndroidPath_androidKt.asAndroidPath(wrapper);
                            // The baseline is the bottom of the padded area. y grows downward, so
                            // larger counts draw higher.
                            float baseline = padding + height;
                            path.moveTo(padding, baseline);
                            int index = 0;
                            for (int count : counts) {
                                int next = index + 1;
                                float x = index * step + padding;
                                float ratio = (float) count / maxCount;
                                if (ratio > 1.0F) {
                                    ratio = 1.0F;
                                }
                                wrapper.lineTo(x, baseline - ratio * height);
                                index = next;
                            }
                            // Returning to the baseline before closing makes the path fill the
                            // area under the curve.
                            float right = padding + width;
                            wrapper.lineTo(right, baseline);
                            path.close();
                            DrawCanvasScope.drawPath(scope, wrapper, ColorPalette.surfaceTint(palette), null, 60);
                            float barWidth = DrawCanvasScope.toPx(scope, 4.0F);
                            if (counts.length != 0) {
                                float first = counts[0];
                                // The threshold is 2% of the total. For {50,2,4,1} the total is 57
                                // and the threshold 1.14, so the first-bucket marker is drawn and
                                // the last (1) is not.
                                float threshold = totalValue * 0.02F;
                                if (first > threshold) {
                                    // The marker is barWidth wide, centred on the left edge, and
                                    // spans the full padded height.
                                    DrawCanvasScope.drawRect(scope, ColorPalette.primary(palette),
                                            (long) Float.floatToRawIntBits(padding - barWidth / 2.0F) << 32
                                            | Float.floatToRawIntBits(padding) & 0xffffffffL,
                                            (long) Float.floatToRawIntBits(barWidth) << 32
                                            | Float.floatToRawIntBits(height) & 0xffffffffL, 0.0F, 120);
                                }
                                if (counts.length != 0) {
                                    if (counts[counts.length - 1] > threshold) {
                                        DrawCanvasScope.drawRect(scope, ColorPalette.primary(palette),
                                                (long) Float.floatToRawIntBits(right - barWidth / 2.0F) << 32
                                                | Float.floatToRawIntBits(padding) & 0xffffffffL,
                                                (long) Float.floatToRawIntBits(barWidth) << 32
                                                | Float.floatToRawIntBits(height) & 0xffffffffL, 0.0F, 120);
                                    }
                                    return unit;
                                }
                                throw new NoSuchElementException("Array is empty.");
                            } else {
                                throw new NoSuchElementException("Array is empty.");
                            }
                        } else {
                            throw new IllegalArgumentException("Requested element count " + takeCount + " is less than zero.");
                        }
                    }
                }
                return unit;
            }
            // Kinds 0 to 17, 19 to 25 and 28 live in TaggedLambdaBodies; kind 27, the QR code's corner brackets, is BracketOverlay.
            default:
                throw new IllegalArgumentException("TaggedLambda kind " + kind);
        }
    }

    public TaggedLambda(byte kind) {
        this.kind = kind;
    }
}
