package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Progress supplier of the badge ring in CameraControls.showBadgeRow (kind 2): value.
 */
public final class BadgeRunnable implements Function0 {
    public final byte kind;
    public Float value;

    public BadgeRunnable(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return this.value;
    }
}
