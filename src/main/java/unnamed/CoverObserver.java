package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

import kotlin.jvm.functions.Function0;

/**
 * Media store observer; kind 0 runs onChange (the gallery cover refresh) on every change.
 */
public final class CoverObserver extends ContentObserver {
    public final Function0 onChange;
    public final byte kind;

    public CoverObserver(Function0 onChange, Handler handler, byte kind) {
        super(handler);
        this.onChange = onChange;
        this.kind = kind;
    }

    @Override
    public final void onChange(boolean selfChange) {
        onChange.invoke();
    }
}
