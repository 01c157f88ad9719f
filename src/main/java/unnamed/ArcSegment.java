/*
 * Holds the seven values of an ArcTo PathNode and gives them value semantics: equals and hashCode
 * cover all seven fields, and toString prints them under longer labels.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.PathNode;

public final class ArcSegment extends PathNode {
    public float horizontalRadius;
    public float verticalRadius;
    public float theta;
    public boolean moreThanHalf;
    public boolean positiveArc;
    public float startX;
    public float startY;

    /**
     * typeValue goes unchanged to the PathNode constructor; every arc field starts at 0 or false
     * and is set afterwards through the public fields.
     */
    public ArcSegment(int typeValue) {
        super(typeValue);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj instanceof ArcSegment) {
            ArcSegment toObject = (ArcSegment) obj;

            // Float.compare is used instead of ==, so NaN matches NaN and 0.0F differs from -0.0F,
            // which keeps equals consistent with Float.hashCode.
            if (Float.compare(horizontalRadius, toObject.horizontalRadius) == 0) {
                if (Float.compare(verticalRadius, toObject.verticalRadius) == 0) {
                    if (Float.compare(theta, toObject.theta) == 0) {
                        if (moreThanHalf == toObject.moreThanHalf) {
                            if (positiveArc == toObject.positiveArc) {
                                if (Float.compare(startX, toObject.startX) == 0) {
                                    return Float.compare(startY, toObject.startY) == 0;
                                }
                            }
                        }
                    }
                }
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order with multiplier 31; each boolean contributes 1231
        // or 1237 through Boolean.hashCode.
        int above = ((((Float.hashCode(horizontalRadius) * 31 + Float.hashCode(verticalRadius)) * 31 + Float.hashCode(theta)) * 31 + Boolean.hashCode(moreThanHalf)) * 31 + Boolean.hashCode(positiveArc)) * 31;

        // startX joins the running value before the final multiply by 31, and startY is added
        // last, which completes the same 31-based chain.
        return Float.hashCode(startY) + (above + Float.hashCode(startX)) * 31;
    }

    @Override
    public final String toString() {
        float horizontalRadius = this.horizontalRadius;
        float verticalRadius = this.verticalRadius;
        float theta = this.theta;
        boolean moreThanHalf = this.moreThanHalf;
        boolean positiveArc = this.positiveArc;
        float startX = this.startX;
        float startY = this.startY;
        StringBuilder sb = new StringBuilder();

        // The labels differ from the field names, e.g. horizontalRadius prints as
        // horizontalEllipseRadius and startX as arcStartX.
        sb.append("ArcTo(horizontalEllipseRadius=");
        sb.append(horizontalRadius);
        sb.append(", verticalEllipseRadius=");
        sb.append(verticalRadius);
        sb.append(", theta=");
        sb.append(theta);
        sb.append(", isMoreThanHalf=");
        sb.append(moreThanHalf);
        sb.append(", isPositiveArc=");
        sb.append(positiveArc);
        sb.append(", arcStartX=");
        sb.append(startX);
        sb.append(", arcStartY=");
        sb.append(startY);
        sb.append(")");

        return sb.toString();
    }
}
