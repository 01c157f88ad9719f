package unnamed;

import android.graphics.Typeface;

public final class TypefaceResult implements BooleanState {

    public Typeface typeface;
    public boolean loaded;

    @Override
    public final Object getValue() {
        // Returns typeface only; loaded is not consulted.
        return this.typeface;
    }
}
