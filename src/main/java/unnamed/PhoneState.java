/*
 * Immutable snapshot of device conditions: thermal level, battery percentage, charging, GSM call
 * and free internal storage, with checks derived from them. A null battery removes the battery
 * case from isConstrained, and a null free size makes isLowStorage false. copy builds a changed
 * snapshot, keeping the fields chosen by a bit mask.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneState {

    public PhoneState(int thermal, Integer batteryPercent, boolean charging, boolean inGsmCall, Long freeBytesInternal) {
        super();
        this.thermal = thermal;
        this.batteryPercent = batteryPercent;
        this.charging = charging;
        this.inGsmCall = inGsmCall;
        this.freeBytesInternal = freeBytesInternal;
    }

    public final int thermal;
    public final Integer batteryPercent;
    public final boolean charging;
    public final boolean inGsmCall;
    public final Long freeBytesInternal;

    // Each set bit in mask keeps the value of state instead of the given one.
    public static PhoneState copy(PhoneState state, int thermal, Integer batteryPercent, boolean charging, boolean inGsmCall, Long freeBytesInternal, int mask) {
        // With mask 0x3, thermal and batteryPercent come from state and the other three fields
        // come from the arguments.
        int thermal2 = (mask & 1) != 0 ? state.thermal : thermal;
        Integer batteryPercent2 = (mask & 2) != 0 ? state.batteryPercent : batteryPercent;
        boolean charging2 = (mask & 4) != 0 ? state.charging : charging;
        boolean inGsmCall2 = (mask & 8) != 0 ? state.inGsmCall : inGsmCall;
        Long freeBytesInternal2 = (mask & 0x10) != 0 ? state.freeBytesInternal : freeBytesInternal;
        return new PhoneState(thermal2, batteryPercent2, charging2, inGsmCall2, freeBytesInternal2);
    }

    public final boolean isThermalHigh() {
        // Thermal values of 2 and above count as high; 0 and 1 do not.
        return this.thermal >= 2;
    }

    // True when thermal is high, or the battery is below 10% and not charging.
    public final boolean isConstrained() {
        if (!this.isThermalHigh()) {
            Integer batteryPercent = this.batteryPercent;
            // Battery 9 while not charging is constrained. Battery 9 while charging, battery 10,
            // or an unknown battery is not, unless thermal is high.
            if (batteryPercent == null || batteryPercent.intValue() >= 10 || this.charging) {
                return false;
            }
        }
        return true;
    }

    // Less than 50 MiB free.
    public final boolean isLowStorage() {
        Long freeBytesInternal = this.freeBytesInternal;
        // 52428800 is 50 * 1024 * 1024, so exactly 52428800 free bytes is not low, while 52428799
        // is.
        return freeBytesInternal != null && freeBytesInternal < 52428800L;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PhoneState) {
                PhoneState that = (PhoneState) other;
                // Boxed fields are compared with areEqual, so two nulls match.
                if (this.thermal == that.thermal && Intrinsics.areEqual(this.batteryPercent, that.batteryPercent) && this.charging == that.charging && this.inGsmCall == that.inGsmCall && Intrinsics.areEqual(this.freeBytesInternal, that.freeBytesInternal)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int value3 = Integer.hashCode(this.thermal) * 31;
        int value = 0;
        if (this.batteryPercent != null) {
            value = this.batteryPercent.hashCode();
        }
        // Fields are folded in declaration order with a factor of 31 and nulls counting as 0, so
        // states that are equal hash alike.
        value3 = ((((value3 + value) * 31 + Boolean.hashCode(this.charging)) * 31) + Boolean.hashCode(this.inGsmCall)) * 31;
        value = 0;
        if (this.freeBytesInternal != null) {
            value = this.freeBytesInternal.hashCode();
        }
        return value3 + value;
    }

    @Override
    public final String toString() {
        // The labels battery, inCall and freeBytes are shorter than the field names.
        return "PhoneState(thermal=" + this.thermal + ", battery=" + this.batteryPercent + ", charging=" + this.charging + ", inCall=" + this.inGsmCall + ", freeBytes=" + this.freeBytesInternal + ")";
    }
}
