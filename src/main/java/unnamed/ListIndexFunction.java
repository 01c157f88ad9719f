/*
 * One function object whose behaviour is picked by the mode byte given at construction. The items
 * list must be assigned before invoke, since every branch reads it. Modes 0 to 2 take an index
 * into items; any other mode takes a semantics receiver.
 */
package unnamed;

import androidx.compose.ui.semantics.CollectionInfo;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ListIndexFunction implements Function1
{

    public final byte mode;
    public List items;

    public ListIndexFunction(byte mode) {
        super();
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object o) {
        final byte mode = this.mode;
        final List items = this.items;
        switch (mode) {
            case 0: {
                // Tells whether the index is the last one: with 5 items, index 4 gives true and 3
                // gives false; with an empty list the target is -1, which no valid index matches.
                return ((Integer)o).intValue() == items.size() - 1;
            }
            case 1: {
                // True when the item at the index is one of the preset temperatures; an index
                // outside the list throws.
                return ColorTemperature.presetTemperatures.contains(items.get((int)o));
            }
            case 2: {
                final Object value = items.get((int)o);
                final int intValue = ((Number)value).intValue();
                // keep the value only when it is one of the known ISO values
                final Integer iso = (Integer)(CameraControls.isoValues.contains(Integer.valueOf(intValue)) ? value : null);
                return iso != null ? String.valueOf(iso.intValue()) : null;
            }
            default: {
                final SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver)o;
                final int size = items.size();
                // Describes the list to accessibility as size rows in a single column.
                final CollectionInfo setCollectionInfo = new CollectionInfo(size, 1);
                final SemanticsPropertyKey select = SemanticsProperties.INSTANCE.getCollectionInfo();
                receiver.set(select, setCollectionInfo);
                return Unit.INSTANCE;
            }
        }
    }
}
