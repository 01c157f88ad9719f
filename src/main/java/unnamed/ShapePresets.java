/*
 * Builds three ShapeSet presets from shared corner shapes and dimensions, each pairing two corner
 * sets with the same defaultStroke. The static block fixes borderWidth at 2.0.
 */
package unnamed;

public abstract class ShapePresets {
    public static final float borderWidth;
    public static final CornerRadii defaultStroke;

    static {
        // reads Dimens.small so that Dimens is initialized first
        Dimension small = Dimens.small;
        borderWidth = 2.0F;
        defaultStroke = IconSizes.INSET_0;
    }

    public static final ShapeSet createDefaultBorders() {
        Shape halfsquircle30 = Shapes.rounded;
        // Puts Dimens.small in the two middle slots of the first CornerRadii and Dimens.large in
        // those of the second, with the rounded shape at both ends.
        return new ShapeSet(new CornerRadii(halfsquircle30, Dimens.small, Dimens.small, halfsquircle30), new CornerRadii(halfsquircle30, Dimens.large, Dimens.large, halfsquircle30), defaultStroke);
    }

    public static final ShapeSet createNarrowBorders() {
        CornerRadii defaultCorners = Shapes.flat;
        Dimension halfCircle = Dimens.large;
        return new ShapeSet(defaultCorners, new CornerRadii(halfCircle, halfCircle, halfCircle, halfCircle), defaultStroke);
    }

    public static final ShapeSet createWideBorders() {
        Shape halfsquircle30 = Shapes.rounded;
        // Same dimensions as the default preset but moved to the outer slots, with the rounded
        // shape in the middle.
        return new ShapeSet(new CornerRadii(Dimens.small, halfsquircle30, halfsquircle30, Dimens.small), new CornerRadii(Dimens.large, halfsquircle30, halfsquircle30, Dimens.large), defaultStroke);
    }
}
