/*
 * Runs one of four computations, chosen by kind, against the AnimationState in owner, which must
 * be assigned before run is called. Kind 0 resolves the current value, kind 1 gives a progress
 * fraction clamped to 0..1 between start and end, kind 2 returns the spec, and any other kind
 * pairs the spec with the end value.
 */
package unnamed;

public final class AnimatedValueSupplier implements ValueThunk {
    public AnimationState owner;
    public final byte kind;

    public AnimatedValueSupplier(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object run() {
        byte kind = this.kind;
        AnimationState owner = this.owner;
        switch (kind) {
            case 0:
                {
                    // A non-null value in flow wins outright; otherwise the value is interpolated
                    // from progress or taken from target.
                    Object value = ((ValueCell) owner.flow).getValue();
                    if (value == null) {
                        float progress = ((FloatCell) owner.progress).current();
                        ValueCell target = (ValueCell) owner.target;
                        if (!Float.isNaN(progress)) {
                            float fractionOf = owner.getSpec().fractionOf(target.getValue());
                            // Interpolation happens only when both fractions are numbers and
                            // differ; when progress already equals the target's fraction, the
                            // target value is returned without calling valueAt.
                            if (!Float.isNaN(fractionOf) && progress != fractionOf) {
                                value = owner.getSpec().valueAt(progress);
                                // A null from valueAt falls back to the target value.
                                if (value == null) {
                                    value = target.getValue();
                                }
                            } else {
                                value = target.getValue();
                            }
                        } else {
                            value = target.getValue();
                        }
                    }
                    return value;
                }
            case 1:
                {
                    float fractionOf1 = owner.getSpec().fractionOf(((ValueCell) owner.start).getValue());
                    float fractionOf2 = owner.getSpec().fractionOf(((DerivedCell) owner.end).getValue()) - fractionOf1;
                    float abs = Math.abs(fractionOf2);
                    boolean naN = Float.isNaN(abs);
                    float resultNumber = 1.0f;
                    // A NaN span or one of at most 1e-6 yields 1.0, avoiding division by near
                    // zero. Example: start fraction 0.2, end 0.6 and current progress 0.4 give
                    // (0.4 - 0.2) / 0.4 = 0.5.
                    if (!naN && abs > 1.0E-6f) {
                        float progress1 = (owner.currentProgress() - fractionOf1) / fractionOf2;
                        // Results below 1e-6 snap to 0 and results above 0.999999 snap to 1.
                        if (progress1 < 1.0E-6f) {
                            resultNumber = 0.0f;
                        } else if (!(progress1 > 0.999999f)) {
                            resultNumber = progress1;
                        }
                    }
                    return resultNumber;
                }
            case 2:
                return owner.getSpec();
            default:
                {
                    ValueScale spec = owner.getSpec();
                    Object val = ((DerivedCell) owner.end).getValue();
                    return new ScaleValuePair(spec, val);
                }
        }
    }
}
