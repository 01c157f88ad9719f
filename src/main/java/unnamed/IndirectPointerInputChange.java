/*
 * Record of one pointer's current and previous sample for an indirect input: uptime, packed
 * position and pressed state, plus pressure. The sample fields are fixed at construction, while
 * the historical list and consumed flag stay mutable. toString renders every field, formatting
 * both packed positions through OffsetFormatter.
 */
package unnamed;

import java.util.List;
import kotlin.collections.EmptyList;

public final class IndirectPointerInputChange
{

    public final long pointerId;
    public final long uptimeMillis;
    public final long position;
    public final boolean pressed;
    public final float pressure;
    public final long previousUptimeMillis;
    public final long previousPosition;
    public final boolean previousPressed;
    /**
     * Left unset by the constructor, so it may be null; toString prints null as an empty list.
     */
    public List historical;
    /**
     * Starts false and is the only mutable flag, so a handler can mark the change as handled after
     * creation.
     */
    public boolean isConsumed;

    public IndirectPointerInputChange(long pointerId, long uptimeMillis, long position, boolean pressed, float pressure, long previousUptimeMillis, long previousPosition, boolean previousPressed) {
        super();
        this.pointerId = pointerId;
        this.uptimeMillis = uptimeMillis;
        this.position = position;
        this.pressed = pressed;
        this.pressure = pressure;
        this.previousUptimeMillis = previousUptimeMillis;
        this.previousPosition = previousPosition;
        this.previousPressed = previousPressed;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("IndirectPointerInputChange(id=");
        // The raw long id is wrapped in an ItemMatcher and appended through that object rather
        // than as a bare number.
        final ItemMatcher id = new ItemMatcher();
        id.value = this.pointerId;
        sb.append(id);
        sb.append(", uptimeMillis=");
        sb.append(this.uptimeMillis);
        sb.append(", position=");
        sb.append((Object) OffsetFormatter.format(this.position));
        sb.append(", pressed=");
        sb.append(this.pressed);
        sb.append(", pressure=");
        sb.append(this.pressure);
        sb.append(", previousUptimeMillis=");
        sb.append(this.previousUptimeMillis);
        sb.append(", previousPosition=");
        sb.append((Object) OffsetFormatter.format(this.previousPosition));
        sb.append(", previousPressed=");
        sb.append(this.previousPressed);
        sb.append(", historical=");
        final List historical = this.historical;
        Object data;
        // A null list is printed as Kotlin's EmptyList, which renders as "[]", so output never
        // shows "null" here.
        if (historical == null) {
            data = EmptyList.INSTANCE;
        }
        else {
            data = historical;
        }
        sb.append(data);
        sb.append(", isConsumed=");
        sb.append(this.isConsumed);
        sb.append(')');
        return sb.toString();
    }
}
