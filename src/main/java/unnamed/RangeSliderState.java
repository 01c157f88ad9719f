/*
 * Maps a continuous thumb position onto values from the helper's ValueRange. updateValues stores
 * the new handle positions and finds the two values around the thumb as startValue and endValue,
 * keeping their fractional gap in thumbDistance. Once the thumb is at least half that gap from the
 * committed value, the callback may accept the value in the direction of motion, and an accepted
 * value is written to the helper's state.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class RangeSliderState {
    public Object startValue;
    public Object endValue;
    public float thumbDistance;
    public RangeHelper helper;

    public static void setValueAt(RangeSliderState rangeSliderState, float f) {
        // Moves the start handle to f and resets the end handle to 0.
        rangeSliderState.updateValues(f, 0.0f);
    }

    public final void updateValues(float f, float f2) {
        RangeHelper rangeHelper = this.helper;
        lk1 mutableStateFlow = (lk1) rangeHelper.state;
        hk1 floatState = (hk1) rangeHelper.startHandle;
        float value = floatState.g();
        floatState.h(f);
        ((hk1) rangeHelper.endHandle).h(f2);
        // A NaN earlier reading gives no direction, so only the positions are stored.
        if (Float.isNaN(value)) {
            return;
        }
        // Direction comes from comparing f with the earlier reading, and an equal value counts as
        // forward.
        boolean z = f >= value;
        float value2 = z ? 1.0f : -1.0f;
        // When the thumb sits exactly on the committed value, the pair is that value and the one
        // looked up a whole unit further in the direction of motion. Otherwise both sides are
        // looked up at the thumb, and a null falls back to the committed value.
        if (floatState.g() == rangeHelper.getValueRange().fractionOf(mutableStateFlow.getValue())) {
            float value3 = floatState.g();
            float f3 = value3 + value2;
            ValueRange valueRange = rangeHelper.getValueRange();
            Object valueAt = valueRange.valueAt(f3, z);
            if (valueAt == null) {
                valueAt = mutableStateFlow.getValue();
            }
            if (z) {
                this.startValue = mutableStateFlow.getValue();
                this.endValue = valueAt;
            } else {
                this.startValue = valueAt;
                this.endValue = mutableStateFlow.getValue();
            }
        } else {
            ValueRange valueRange2 = rangeHelper.getValueRange();
            Object value4 = valueRange2.valueAt(floatState.g(), false);
            if (value4 == null) {
                value4 = mutableStateFlow.getValue();
            }
            ValueRange valueRange3 = rangeHelper.getValueRange();
            Object value5 = valueRange3.valueAt(floatState.g(), true);
            if (value5 == null) {
                value5 = mutableStateFlow.getValue();
            }
            this.startValue = value4;
            this.endValue = value5;
        }
        ValueRange valueRange4 = rangeHelper.getValueRange();
        Object obj = this.startValue;
        obj.getClass();
        float fractionOf2 = valueRange4.fractionOf(obj);
        ValueRange valueRange5 = rangeHelper.getValueRange();
        Object obj2 = this.endValue;
        obj2.getClass();
        this.thumbDistance = Math.abs(fractionOf2 - valueRange5.fractionOf(obj2));
        // With the pair at fractions 0.25 and 0.5 the gap is 0.25. A forward thumb at 0.4 with the
        // committed value at 0.25 is then 0.15 away, past half the gap (0.125), so the end value
        // is offered.
        if (Math.abs(floatState.g() - rangeHelper.getValueRange().fractionOf(mutableStateFlow.getValue())) >= this.thumbDistance / 2.0f) {
            Object obj3 = this.endValue;
            if (!z) {
                obj3 = this.startValue;
            }
            if (obj3 == null) {
                obj3 = mutableStateFlow.getValue();
            }
            boolean z2 = (Boolean) ((Function1) rangeHelper.callback).invoke(obj3);
            if (z2) {
                mutableStateFlow.setValue(obj3);
            }
        }
    }
}
