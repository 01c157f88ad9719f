package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Deferred actions of the camera screen, by kind; kind 10 opens first (a Context) on second (a CoverEntry). */
public final class DialogContent implements Function0 {
    public final byte kind;
    public Object first;
    public Object second;

    public DialogContent(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        CameraControls.startReview((Context) this.first, (CoverEntry) this.second);
        return Unit.INSTANCE;
    }
}
