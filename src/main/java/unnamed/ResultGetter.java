/*
 * Returns source.o() when invoked, and source must be set first. Both label branches do the same
 * thing, so label does not change the result.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;

public final class ResultGetter implements Function0 {
    public final byte label;
    public Composer source;

    public ResultGetter(byte label) {
        this.label = label;
    }

    @Override
    public final Object invoke() {
        byte label = this.label;
        Composer source = this.source;

        switch (label) {
            case 0:
                return source.o();
            default:
                return source.o();
        }
    }
}
