package unnamed;

import java.util.ArrayList;

/**
 * Mutable per-pointer record for one input event. equals and hashCode cover every field, so
 * changing any field changes equality.
 */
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
                // Packed long fields are compared through their helpers. Float.compare treats NaN
                // as equal to NaN and 0.0 as unequal to -0.0. historical must be non-null on this
                // object.
                if (ItemMatcher.areEqual(id, other.id) && uptime == other.uptime && OffsetFormatter.areEqual(positionOnScreen, other.positionOnScreen) && OffsetFormatter.areEqual(position, other.position) && down == other.down && Float.compare(pressure, other.pressure) == 0 && type == other.type && activeHover == other.activeHover && historical.equals(other.historical) && OffsetFormatter.areEqual(scrollDelta, other.scrollDelta) && Float.compare(scaleGestureFactor, other.scaleGestureFactor) == 0 && OffsetFormatter.areEqual(panGestureOffset, other.panGestureOffset) && OffsetFormatter.areEqual(originalEventPosition, other.originalEventPosition)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are hashed in the same order equals checks them, so equal records get equal
        // hashes. The last field is added without a final multiply.
        int hash = Long.hashCode(this.id) * 31;
        int hash1 = HashUtils.mixLong(uptime, hash, 31);
        int hash2 = HashUtils.mixLong(positionOnScreen, hash1, 31);
        int hash3 = HashUtils.mixBoolean(HashUtils.mixLong(this.position, hash2, 31), 31, this.down);
        int hash4 = HashUtils.mixFloat(pressure, hash3, 31);
        int hash5 = HashUtils.mixBoolean(HashUtils.mixInt(type, hash4, 31), 31, activeHover);
        // historical must be non-null; its list hash covers every historical entry in order.
        int hash6 = (this.historical.hashCode() + hash5) * 31;
        int hash7 = HashUtils.mixLong(scrollDelta, hash6, 31);
        int hash8 = HashUtils.mixFloat(scaleGestureFactor, hash7, 31);
        int hash9 = HashUtils.mixLong(panGestureOffset, hash8, 31);
        return Long.hashCode(originalEventPosition) + hash9;
    }

    @Override
    public final String toString() {
        // Packed ids and offsets are formatted through their helpers rather than printed as raw
        // longs.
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
        StringBuilder builder = new StringBuilder("PointerInputEventData(id=");
        builder.append(idText);
        builder.append(", uptime=");
        builder.append(uptimeValue);
        // appendPair writes both labelled position values in one call.
        HashUtils.appendPair(builder, ", positionOnScreen=", positionOnScreenText, ", position=", positionText);
        return builder.append(", down=").append(downValue).append(", pressure=").append(pressureValue).append(", type=").append(typeText).append(", activeHover=").append(activeHoverValue).append(", historical=").append(historicalValue).append(", scrollDelta=").append(scrollDeltaText).append(", scaleGestureFactor=").append(scaleGestureFactorValue).append(", panGestureOffset=").append(panGestureOffsetText).append(", originalEventPosition=").append(originalEventPositionText).append(")").toString();
    }
}
