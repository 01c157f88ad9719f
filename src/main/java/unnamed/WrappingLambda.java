package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Labels of the EV picker (tag 5): index 0..12 is -6..+6 thirds; only whole stops get the text of
 * the EV label function in first, the others none.
 */
public final class WrappingLambda implements Function1 {
    public final byte tag;
    public Object first;

    public WrappingLambda(byte tag) {
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object index) {
        int thirds = (Integer) index - 6;
        return thirds % 3 == 0 ? ((Function1) this.first).invoke(thirds) : null;
    }
}
