/*
 * Implements Function1 as a tagged switch: the kind byte picks the body, and receiver and argument
 * carry captured values into invoke alongside the call argument. Kind 18 takes an XMP packet
 * string and returns it with a GCamera attribute added. Kind 26 draws a histogram into a
 * DrawScope. Kind 27 draws two-layer corner brackets around four normalized points. Any other kind
 * throws IllegalArgumentException, and both drawing bodies return Unit.
 */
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
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class TaggedLambda implements Function1 {
    /**
     * Fixed at construction and read on every invoke to pick the body.
     */
    public final byte kind;
    /**
     * Kind 26 reads it as the ColorScheme and kind 27 as the list of points.
     */
    public Object receiver;
    /**
     * Kind 18 reads it as the attribute text, kind 26 as the histogram State, and kind 27 as the
     * AppColors.
     */
    public Object argument;

    @Override
    public final Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 18: {
                // adds the given GCamera attribute to the XMP packet unless a burst id is already present
                String attribute = (String) argument;
                String xmp = (String) arg;
                if (xmp != null) {
                    // A packet that already contains this attribute text anywhere is returned
                    // unchanged; the search is case-sensitive.
                    if (!StringsKt.contains(xmp, "GCamera:BurstID=", false)) {
                        // Matches the first Description opening tag, and the word boundary keeps
                        // longer element names from matching. The lazy [^>]*? lets group 1 capture
                        // a closing slash; a greedy class would swallow the slash and leave group
                        // 1 always empty.
                        Pattern pattern = Pattern.compile("<rdf:Description\\b[^>]*?(/?)>");
                        Matcher matcher = pattern.matcher(xmp);
                        // Searches from the start, so only the first Description element is
                        // edited.
                        boolean found = matcher.find(0);
                        if (!found) {
                            // With no Description element, the existing packet is replaced
                            // entirely by a minimal one that carries only the new attribute.
                            xmp = ("<x:xmpmeta xmlns:x=\"adobe:ns:meta/\"><rdf:RDF xmlns:rdf=\"http://www.w3.org/1999/02/22-rdf-syntax-ns#\"><rdf:Description rdf:about=\"\" xmlns:GCamera=\"http://ns.google.com/photos/1.0/camera/\" "
                                    + attribute + "/></rdf:RDF></x:xmpmeta>");
                        } else {
                            boolean selfClosing = Intrinsics.areEqual(matcher.group(1), "/");
                            String tag = matcher.group();
                            // Strips the tag end in either form. For example, <rdf:Description
                            // a="1"/> becomes <rdf:Description a="1", and <rdf:Description a="1">
                            // gives the same result.
                            String opening = StringsKt.removeSuffix(StringsKt.removeSuffix(tag, "/>"), ">");
                            // The namespace declaration is added only if it appears nowhere in the
                            // packet, so it is never declared twice.
                            String namespace = !StringsKt.contains(xmp, "xmlns:GCamera=", false)
                                    ? " xmlns:GCamera=\"http://ns.google.com/photos/1.0/camera/\"" : "";
                            // Replaces exactly the matched span and keeps the original closing
                            // form. The example above becomes <rdf:Description a="1"
                            // xmlns:GCamera="…" ATTR/>.
                            xmp = StringsKt.replaceRange(xmp, matcher.start(), matcher.end(), opening + namespace + " " + attribute + (!selfClosing ? ">" : "/>")).toString();
                        }
                    }
                } else {
                    // A null packet produces a fresh minimal packet rather than a failure.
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
                // A null bucket array draws nothing.
                int[] counts = (int[]) histogramState.getValue();
                if (counts != null) {
                    int total = 0;
                    for (int count : counts) {
                        total += count;
                    }
                    Integer totalOrNull = total;
                    // A total of zero or less, such as an all-zero histogram, draws nothing.
                    if (total <= 0) {
                        totalOrNull = null;
                    }
                    if (totalOrNull != null) {
                        int totalValue = totalOrNull;
                        float padding = DrawCanvasScope.toPx(scope, 8.0F);
                        // The canvas size is a packed long: the high 32 bits hold the width's
                        // float bits and the low 32 bits hold the height's.
                        float fullWidth = Float.intBitsToFloat((int) (DrawCanvasScope.getSize(scope) >> 32));
                        float doublePadding = 2.0F * padding;
                        float width = fullWidth - doublePadding;
                        float height = Float.intBitsToFloat((int) (DrawCanvasScope.getSize(scope) & 0xffffffffL)) - doublePadding;
                        // The scale maximum is taken over the last length-1 buckets, so the first
                        // bucket is left out. For counts [100, 5, 10, 2], the tail is [5, 10, 2]
                        // and maxCount is 10.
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
                            // The floor of 1 keeps the division at the ratio step from dividing by
                            // zero when the tail is empty or all zero.
                            if (maxOrNull == null || (maxCount = maxOrNull) < 1) {
                                maxCount = 1;
                            }
                            // Buckets are spread evenly from the left to the right padding edge.
                            // For a width of 300 and 4 buckets, step is 100, so x takes the values
                            // padding, padding+100, padding+200 and padding+300.
                            float step = width / (counts.length - 1);
                            // The Compose Path and its Android view share one underlying path, so
                            // moveTo and close on one and lineTo on the other build a single
                            // shape.
                            Path wrapper = AndroidPath_androidKt.Path();
                            android.graphics.Path path = AndroidPath_androidKt.asAndroidPath(wrapper);
                            float baseline = padding + height;
                            // Starting at the bottom-left and ending at the bottom-right before
                            // closing turns the curve into a filled area.
                            path.moveTo(padding, baseline);
                            int index = 0;
                            for (int count : counts) {
                                int next = index + 1;
                                float x = index * step + padding;
                                // The first bucket can exceed maxCount, so ratios are clamped to
                                // 1. With the counts above, the first bucket gives 100/10 = 10,
                                // which is clamped to 1, while 5 gives 0.5, drawn halfway up.
                                float ratio = (float) count / maxCount;
                                if (ratio > 1.0F) {
                                    ratio = 1.0F;
                                }
                                wrapper.lineTo(x, baseline - ratio * height);
                                index = next;
                            }
                            float right = padding + width;
                            wrapper.lineTo(right, baseline);
                            path.close();
                            DrawCanvasScope.drawPath(scope, wrapper, ColorPalette.surfaceTint(palette), null, 60);
                            // Edge markers are 4dp wide and centered on the edge's x position.
                            float barWidth = DrawCanvasScope.toPx(scope, 4.0F);
                            if (counts.length != 0) {
                                float first = counts[0];
                                // A bucket counts as notable above 2% of all values. For a total
                                // of 1000 the threshold is 20, so a first bucket holding 25 gets a
                                // marker.
                                float threshold = totalValue * 0.02F;
                                if (first > threshold) {
                                    // Offset and size are packed the same way as the canvas size,
                                    // with x or width in the high bits. This gives a bar spanning
                                    // the full plot height, centered on the left edge.
                                    DrawCanvasScope.drawRect(scope, ColorPalette.primary(palette),
                                            (long) Float.floatToRawIntBits(padding - barWidth / 2.0F) << 32
                                            | Float.floatToRawIntBits(padding) & 0xffffffffL,
                                            (long) Float.floatToRawIntBits(barWidth) << 32
                                            | Float.floatToRawIntBits(height) & 0xffffffffL, 0.0F, 120);
                                }
                                if (counts.length != 0) {
                                    // The last bucket gets the same check, with its bar centered
                                    // on the right edge.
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
            case 27: {
                // corner brackets around a quadrilateral given in relative coordinates
                List points = (List) receiver;
                AppColors palette = (AppColors) argument;
                DrawingScope scope = new DrawingScope((DrawScope) arg);
                // Only exactly four points produce any drawing; any other count draws nothing.
                if (points.size() == 4) {
                    ArrayList corners = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(points, 10));
                    // Coordinates are scaled by the canvas width and height; for example, x 0.25
                    // on a 400px wide canvas becomes 100px. Each point is then packed as a long
                    // offset.
                    for (NormalizedPoint point : (List<NormalizedPoint>) points) {
                        float relativeX = (float) point.x;
                        float px = Float.intBitsToFloat((int) (scope.getSize() >> 32)) * relativeX;
                        float relativeY = (float) point.y;
                        float py = Float.intBitsToFloat((int) (scope.getSize() & 0xffffffffL)) * relativeY;
                        corners.add(Long.valueOf((long) Float.floatToRawIntBits(px) << 32
                                | Float.floatToRawIntBits(py) & 0xffffffffL));
                    }
                    float armLength = scope.dpToPx(22.0F);
                    // The wide outline-colored stroke is drawn first and the narrower accent
                    // stroke on top of it, so the accent shows with a border; swapping the order
                    // would hide the accent.
                    Pair[] strokes = new Pair[2];
                    Float outerWidth = scope.dpToPx(7.0F);
                    Long outerColor = Long.valueOf(palette.outline);
                    strokes[0] = new Pair(outerWidth, outerColor);
                    Float innerWidth = scope.dpToPx(3.5F);
                    Long innerColor = Long.valueOf(palette.accent);
                    strokes[1] = new Pair(innerWidth, innerColor);
                    for (Pair stroke : (List<Pair>) CollectionsKt.listOf(strokes)) {
                        float strokeWidth = ((Number) stroke.getFirst()).floatValue();
                        long color = ((Long) stroke.getSecond()).longValue();
                        int next;
                        // Each corner joins its neighbours (corner+1)%4 and (corner+3)%4 in list
                        // order, so the points have to follow the outline. Corner 0 pairs with 1
                        // and 3, and corner 3 pairs with 0 and 2.
                        for (int corner = 0; corner < 4; corner = next) {
                            long origin = ((Long) corners.get(corner)).longValue();
                            Long[] neighbours = new Long[2];
                            next = corner + 1;
                            neighbours[0] = (Long) corners.get(next % 4);
                            // Adding 3 only serves this index; the loop advances through next, so
                            // no corner is skipped.
                            corner += 3;
                            neighbours[1] = (Long) corners.get(corner % 4);
                            for (Long neighbour : (List<Long>) CollectionsKt.listOf(neighbours)) {
                                long target = neighbour.longValue();
                                float targetX = Float.intBitsToFloat((int) (target >> 32));
                                int originXBits = (int) (origin >> 32);
                                float dx = targetX - Float.intBitsToFloat(originXBits);
                                float targetY = Float.intBitsToFloat((int) (target & 0xffffffffL));
                                int originYBits = (int) (origin & 0xffffffffL);
                                float dy = targetY - Float.intBitsToFloat(originYBits);
                                float distance = (float) Math.hypot(dx, dy);
                                // Flooring the distance at 1 keeps the direction division finite
                                // when two corners coincide.
                                if (distance < 1.0F) {
                                    distance = 1.0F;
                                }
                                // Each arm is capped at half the edge length, so brackets from
                                // both ends of an edge never overlap. On a 30px edge, the arm is
                                // at most 15px.
                                float arm = Math.min(armLength, distance / 2.0F);
                                // The end point is the unit direction from the origin scaled by
                                // the arm length.
                                float endX = dx / distance * arm + Float.intBitsToFloat(originXBits);
                                float endY = dy / distance * arm + Float.intBitsToFloat(originYBits);
                                DrawingScope.drawLine(scope, color, origin,
                                        (long) Float.floatToRawIntBits(endX) << 32
                                        | Float.floatToRawIntBits(endY) & 0xffffffffL, strokeWidth, 480);
                            }
                        }
                    }
                }
                return unit;
            }
            // Kinds 0 to 17, 19 to 25 and 28 live in TaggedLambdaBodies.
            default:
                throw new IllegalArgumentException("TaggedLambda kind " + kind);
        }
    }

    public TaggedLambda(byte kind) {
        this.kind = kind;
    }
}
