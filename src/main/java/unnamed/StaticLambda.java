package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Item keys of the pro pickers whose entries are plain positions: tag 27 (ISO and shutter) keys by
 * the index, tag 28 (EV) by the compensation in thirds, index - 6.
 */
public final class StaticLambda implements Function1 {
    public final byte tag;

    public StaticLambda(byte tag) {
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object index) {
        return this.tag == 28 ? (Integer) index - 6 : index;
    }
}
