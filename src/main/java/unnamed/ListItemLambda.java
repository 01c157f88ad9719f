package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

/**
 * Per-index functions of the pro pickers over the list in first. Tags 0 and 1 give the entry itself
 * (the item key of the focus and white-balance pickers); tag 2 is the ISO label, shown only on
 * full stops (CameraControls.isoValues), null elsewhere.
 */
public final class ListItemLambda implements Function1 {
    public final byte tag;
    public Object first;

    public ListItemLambda(byte tag) {
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object index) {
        Object value = ((List) this.first).get((Integer) index);
        if (this.tag == 2) {
            return CameraControls.isoValues.contains(value) ? String.valueOf(value) : null;
        }
        return value;
    }
}
