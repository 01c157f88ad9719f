/*
 * Implements SlotProvider over public fields that the caller sets directly. The getters return
 * those fields, and reset pushes a value describing the current measure scope into the sink
 * callback.
 */
package unnamed;

import androidx.compose.ui.layout.MeasureScope;
import kotlin.jvm.functions.Function1;
import java.util.Map;

public final class LayoutState implements SlotProvider {
    public LayoutState() {
    }

    @Override
    public final Map getItemMap() {
        return this.extras;
    }

    @Override
    public final int getCount() {
        // getCount returns the height field and getIndex returns the width field. Callers of the
        // interface receive those values.
        return this.height;
    }

    @Override
    public final int getIndex() {
        return this.width;
    }

    @Override
    public final void reset() {
        MeasureScope layoutNode = this.layoutInfo;
        // When the scope is a RootNode, its root goes to the sink as is. Otherwise the sink
        // receives a new x72 built from layoutId, the layout direction and the scope's b() and m()
        // values.
        if (layoutNode instanceof RootNode) {
            this.sink.invoke(((RootNode) layoutNode).root);
        } else {
            this.sink.invoke(new x72(this.layoutId, layoutNode.getLayoutDirection(), layoutNode.b(), layoutNode.m()));
        }
    }

    @Override
    public final Function1 getEnterTransition() {
        return null;
    }

    public int height;

    public Map extras;
    public MeasureScope layoutInfo;

    public Function1 sink;

    public int layoutId;
    public int width;
}
