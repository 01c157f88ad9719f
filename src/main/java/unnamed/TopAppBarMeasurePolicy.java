/*
 * Measure policy for a top app bar with three children tagged by layoutId: navigationIcon,
 * actionIcons and title. measure finds and measures each child and gives the title the width left
 * between the icons and the horizontal paddings. It derives the bar height from titleSpacing, the
 * title height, the vertical paddings and the scale offset, then passes the placeables and offsets
 * to a TopAppBarPlacement that places them. Intrinsic heights take the tallest child, floored at
 * titleSpacing in pixels; intrinsic widths add up the children without paddings.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.List;

public final class TopAppBarMeasurePolicy implements IntrinsicMeasurePolicy {

    /**
     * Read on each measure. Its rounded value is added to the bar height when the height is
     * bounded, and NaN counts as 0.
     */
    public ScaleSource scale;
    public VerticalBias verticalBias;
    public HorizontalBias horizontalBias;
    public int titlePadding;
    /**
     * Converted to pixels, this is the floor for both intrinsic heights and for the title section
     * height in measure.
     */
    public float titleSpacing;
    public Paddings paddings;

    /**
     * Returns the largest child maxIntrinsicHeight, but at least the minimum bar height.
     */
    @Override
    public final int maxIntrinsicHeight(Density density, List list, int v) {
        int v21 = density.toPx(this.titleSpacing);
        Integer integer14;
        // With no children the result is just the titleSpacing floor.
        if (list.isEmpty()) {
            integer14 = null;
        } else {
            Measurable measurable03 = (Measurable) list.get(0);
            integer14 = measurable03.maxIntrinsicHeight(v);
            int last = list.size() - 1;
            if (1 <= last) {
                // Keeps the largest height seen. Children of 40, 56 and 48 with a floor of 64 give
                // 64; with a floor of 32 they give 56.
                for (int v2 = 1; true; v2++) {
                    Measurable measurable2 = (Measurable) list.get(v2);
                    Integer integer16 = measurable2.maxIntrinsicHeight(v);
                    if (((Comparable) integer16).compareTo(integer14) > 0) {
                        integer14 = integer16;
                    }
                    if (v2 == last) {
                        break;
                    }
                }
            }
        }
        return Math.max(v21, integer14 != null ? integer14.intValue() : 0);
    }

    /**
     * Returns the sum of the children's maxIntrinsicWidth.
     */
    @Override
    public final int maxIntrinsicWidth(Density density, List list, int v) {
        int size = list.size();
        int intValue = 0;
        // Children of 48, 200 and 96 give 344; paddings are not added.
        for (int index = 0; index < size; index++) {
            Measurable current2 = (Measurable) list.get(index);
            intValue += current2.maxIntrinsicWidth(v);
        }
        return intValue;
    }

    /**
     * Measures the navigation icon, the action icons and the title, then lays them out in one row.
     */
    @Override
    public final MeasureResult measure(MeasureScope scope, List measurables, long v) {
        Paddings paddings = this.paddings;
        int size = measurables.size();
        // The slots are searched in the order navigation icon, action icons, title, and for each
        // id only the first matching child is used.
        for (int i1 = 0; i1 < size; i1++) {
            Measurable measurable = (Measurable) measurables.get(i1);
            if (Utils.areEqual(Utils.layoutId(measurable), "navigationIcon")) {
                Placeable navigationIcon = measurable.measure(Constraints.copy(v, 0, 0, 0, 0, 14));
                int size1 = measurables.size();
                for (int i2 = 0; i2 < size1; i2++) {
                    Measurable measurable2 = (Measurable) measurables.get(i2);
                    if (Utils.areEqual(Utils.layoutId(measurable2), "actionIcons")) {
                        Placeable actionIconPlaceable = measurable2.measure(Constraints.copy(v, 0, 0, 0, 0, 14));
                        LayoutDirection layoutDirection = scope.getLayoutDirection();
                        LayoutDirection ltr = LayoutDirection.Ltr;
                        // middle3 takes calculateStartPadding in Ltr and calculateEndPadding
                        // otherwise. maxIntrinsicWidthPx takes the other one, and both are
                        // subtracted from the title width below.
                        float middle3 = layoutDirection == ltr ? paddings.calculateStartPadding(layoutDirection) : paddings.calculateEndPadding(layoutDirection);
                        float distance3 = paddings.top;
                        float bottom7 = paddings.bottom;
                        LayoutDirection layoutDirection2 = scope.getLayoutDirection();
                        float maxIntrinsicWidthPx = layoutDirection2 == ltr ? paddings.calculateEndPadding(layoutDirection2) : paddings.calculateStartPadding(layoutDirection2);
                        // The navigation slot is at least navigationMinWidth wide, even when the
                        // icon is narrower.
                        int px = Math.max(scope.toPx(AppBarDimens.navigationMinWidth), navigationIcon.width);
                        int navIconOffset;
                        // With unbounded width the title is also unbounded. Otherwise it gets what
                        // is left, clamped at 0: a width of 1080 with a 144 slot, 288 of actions
                        // and 16 px paddings on each side leaves 616.
                        if (Constraints.maxWidth(v) == Integer.MAX_VALUE) {
                            navIconOffset = Constraints.maxWidth(v);
                        } else {
                            navIconOffset = Constraints.maxWidth(v) - px - actionIconPlaceable.width - scope.toPx(middle3) - scope.toPx(maxIntrinsicWidthPx);
                            if (navIconOffset < 0) {
                                navIconOffset = 0;
                            }
                        }
                        int size2 = measurables.size();
                        for (int i4 = 0; i4 < size2; i4++) {
                            Measurable measurable3 = (Measurable) measurables.get(i4);
                            if (Utils.areEqual(Utils.layoutId(measurable3), "title")) {
                                Placeable titlePlaceable = measurable3.measure(Constraints.copy(v, 0, navIconOffset, 0, 0, 12));
                                AlignmentLine layoutModifier16 = AlignmentLines.FirstBaseline;
                                int i15;
                                // A baseline of Integer.MIN_VALUE is treated as missing and stored
                                // as 0.
                                if (titlePlaceable.get(layoutModifier16) != Integer.MIN_VALUE) {
                                    i15 = titlePlaceable.get(layoutModifier16);
                                } else {
                                    i15 = 0;
                                }
                                float f = this.scale.scale();
                                int round = Float.isNaN(f) ? 0 : MathUtils.round(f);
                                int pxBottom = scope.toPx(bottom7);
                                int pxTop = scope.toPx(distance3);
                                // The title section height is the larger of titleSpacing and the
                                // title height, plus both vertical paddings: 64, 50, 0 top and 8
                                // bottom give 72.
                                int pxTopFixedSectionHeight = Math.max(scope.toPx(this.titleSpacing), titlePlaceable.height) + pxBottom + pxTop;
                                int startY;
                                // With unbounded height the scale offset is ignored. Otherwise it
                                // is added and the sum is clamped at 0, so 72 with -30 gives 42,
                                // and 72 with -100 gives 0.
                                if (Constraints.maxHeight(v) == Integer.MAX_VALUE) {
                                    startY = pxTopFixedSectionHeight;
                                } else {
                                    startY = round + pxTopFixedSectionHeight;
                                    if (startY < 0) {
                                        startY = 0;
                                    }
                                }
                                // The vertical and horizontal padding pixels are worked out again
                                // for the placement.
                                int pxBottom2 = scope.toPx(bottom7);
                                int pxTop2 = scope.toPx(distance3);
                                LayoutDirection layoutDirection1 = scope.getLayoutDirection();
                                LayoutDirection ltr2 = LayoutDirection.Ltr;
                                int pxNavigationIconPadding3 = scope.toPx(layoutDirection1 == ltr2 ? paddings.calculateStartPadding(layoutDirection1) : paddings.calculateEndPadding(layoutDirection1));
                                LayoutDirection layoutDirection22 = scope.getLayoutDirection();
                                int endY = scope.toPx(layoutDirection22 == ltr2 ? paddings.calculateEndPadding(layoutDirection22) : paddings.calculateStartPadding(layoutDirection22));
                                int layoutDirection32 = Constraints.maxWidth(v);
                                TopAppBarPlacement fillSizeY = new TopAppBarPlacement();
                                fillSizeY.navIcon = navigationIcon;
                                fillSizeY.navIconX = pxNavigationIconPadding3;
                                // With 8 bottom, 0 top and startY 42, titleX is 50.
                                fillSizeY.titleX = pxBottom2 + startY - pxTop2;
                                fillSizeY.title = titlePlaceable;
                                fillSizeY.actionIcon = actionIconPlaceable;
                                fillSizeY.constraints = v;
                                fillSizeY.endPadding = endY;
                                fillSizeY.policy = this;
                                fillSizeY.titleBaseline = i15;
                                fillSizeY.titleHeight = pxTopFixedSectionHeight;
                                VarHandle.storeStoreFence();
                                // The bar takes the full maximum width and startY as its height;
                                // no alignment lines are reported.
                                return scope.layout(layoutDirection32, startY, AlignmentLineMaps.EMPTY, fillSizeY);
                            }
                        }
                        // Reached when no child is tagged title, after both icons were measured.
                        Errors.raise("Collection contains no element matching the predicate.");
                        Assertions.fail();
                        return null;
                    }
                }
                // Reached when a navigation icon exists but no child is tagged actionIcons.
                Errors.raise("Collection contains no element matching the predicate.");
                Assertions.fail();
                return null;
            }
        }
        // Reached when no child is tagged navigationIcon, before anything is measured.
        Errors.raise("Collection contains no element matching the predicate.");
        Assertions.fail();
        return null;
    }

    /**
     * Returns the largest child minIntrinsicHeight, but at least the minimum bar height.
     */
    @Override
    public final int minIntrinsicHeight(Density density, List list, int v) {
        int v2 = density.toPx(this.titleSpacing);
        Integer integer11;
        // Same scheme as maxIntrinsicHeight, using each child's minIntrinsicHeight; an empty list
        // gives the floor.
        if (list.isEmpty()) {
            integer11 = null;
        } else {
            Measurable current5 = (Measurable) list.get(0);
            integer11 = current5.minIntrinsicHeight(v);
            int last = list.size() - 1;
            if (1 <= last) {
                for (int v3 = 1; true; v3++) {
                    Measurable next6 = (Measurable) list.get(v3);
                    Integer integer13 = next6.minIntrinsicHeight(v);
                    if (((Comparable) integer13).compareTo(integer11) > 0) {
                        integer11 = integer13;
                    }
                    if (v3 == last) {
                        break;
                    }
                }
            }
        }
        return Math.max(v2, integer11 != null ? integer11.intValue() : 0);
    }

    /**
     * Returns the sum of the children's minIntrinsicWidth.
     */
    @Override
    public final int minIntrinsicWidth(Density density, List list, int v) {
        int size = list.size();
        int intValue = 0;
        // Children of 24, 120 and 48 give 192; paddings are not added.
        for (int index = 0; index < size; index++) {
            Measurable current2 = (Measurable) list.get(index);
            intValue += current2.minIntrinsicWidth(v);
        }
        return intValue;
    }
}
