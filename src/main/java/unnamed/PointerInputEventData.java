/*
 * Holds one pointer's data for an input event as a value object. It carries an id, uptime, packed
 * positions and offsets, down and hover state, pressure, pointer type, historical samples and
 * gesture scroll, scale and pan values. equals, hashCode and toString all follow data-class rules
 * over the thirteen fields in declaration order.
 */
package unnamed;

import java.util.ArrayList;

public final class PointerInputEventData {
    public long id;
    public long uptime;
    public long positionOnScreen;
    public long position;
    public boolean down;
    public float pressure;
    public byte type;
    public boolean activeHover;
    public ArrayList historical;
    public long scrollDelta;
    public float scaleGestureFactor;
    public long panGestureOffset;
    public long originalEventPosition;

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof PointerInputEventData) {
                PointerInputEventData other = (PointerInputEventData) o;
                // The id is compared through ItemMatcher.areEqual and packed positions and offsets
                // through OffsetFormatter.isEqual. Floats use Float.compare, so NaN equals NaN and
                // 0.0f differs from -0.0f. historical must be non-null, or the call throws
                // NullPointerException.
                if (ItemMatcher.areEqual(id, other.id) && uptime == other.uptime && OffsetFormatter.isEqual(positionOnScreen, other.positionOnScreen) && OffsetFormatter.isEqual(position, other.position) && down == other.down && Float.compare(pressure, other.pressure) == 0 && type == other.type && activeHover == other.activeHover && historical.equals(other.historical) && OffsetFormatter.isEqual(scrollDelta, other.scrollDelta) && Float.compare(scaleGestureFactor, other.scaleGestureFactor) == 0 && OffsetFormatter.isEqual(panGestureOffset, other.panGestureOffset) && OffsetFormatter.isEqual(originalEventPosition, other.originalEventPosition)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier hash in field order: each step adds the next field's hash to the
        // running value and multiplies by 31. originalEventPosition is added last, without a
        // multiply.
        int hash = Long.hashCode(this.id) * 31;
        int hash1 = (hash + Long.hashCode(uptime)) * 31;
        int hash2 = (hash1 + Long.hashCode(positionOnScreen)) * 31;
        int hash3 = ((hash2 + Long.hashCode(this.position)) * 31 + Boolean.hashCode(this.down)) * 31;
        int hash4 = (hash3 + Float.hashCode(pressure)) * 31;
        int hash5 = ((hash4 + Integer.hashCode(type)) * 31 + Boolean.hashCode(activeHover)) * 31;
        // historical hashes through its list hashCode, so events with equal sample lists hash
        // alike.
        int hash6 = (this.historical.hashCode() + hash5) * 31;
        int hash7 = (hash6 + Long.hashCode(scrollDelta)) * 31;
        int hash8 = (hash7 + Float.hashCode(scaleGestureFactor)) * 31;
        int hash9 = (hash8 + Long.hashCode(panGestureOffset)) * 31;
        return Long.hashCode(originalEventPosition) + hash9;
    }

    @Override
    public final String toString() {
        String idText = ItemMatcher.format(id);
        long uptimeValue = this.uptime;
        String positionOnScreenText = OffsetFormatter.format(positionOnScreen);
        String positionText = OffsetFormatter.format(position);
        boolean downValue = this.down;
        float pressureValue = this.pressure;
        String typeText = PointerTypes.format(type);
        boolean activeHoverValue = this.activeHover;
        ArrayList historicalValue = this.historical;
        String scrollDeltaText = OffsetFormatter.format(scrollDelta);
        float scaleGestureFactorValue = this.scaleGestureFactor;
        String panGestureOffsetText = OffsetFormatter.format(panGestureOffset);
        String originalEventPositionText = OffsetFormatter.format(originalEventPosition);
        // Formats packed values through their formatters, so positions and offsets print readably
        // rather than as raw longs.
        StringBuilder builder = new StringBuilder("PointerInputEventData(id=");
        builder.append(idText);
        builder.append(", uptime=");
        builder.append(uptimeValue);
        builder.append(", positionOnScreen=").append(positionOnScreenText).append(", position=").append(positionText);
        return builder.append(", down=").append(downValue).append(", pressure=").append(pressureValue).append(", type=").append(typeText).append(", activeHover=").append(activeHoverValue).append(", historical=").append(historicalValue).append(", scrollDelta=").append(scrollDeltaText).append(", scaleGestureFactor=").append(scaleGestureFactorValue).append(", panGestureOffset=").append(panGestureOffsetText).append(", originalEventPosition=").append(originalEventPositionText).append(")").toString();
    }
}
