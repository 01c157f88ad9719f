/*
 * Compose State whose value is the typeface field; getValue does not read loaded.
 */
package unnamed;

import android.graphics.Typeface;

import androidx.compose.runtime.State;

public final class TypefaceResult implements State {

    public Typeface typeface;
    public boolean loaded;

    @Override
    public final Object getValue() {
        return this.typeface;
    }
}
