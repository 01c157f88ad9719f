package unnamed;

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
        // getCount reports height and getIndex reports width.
        return this.height;
    }

    @Override
    public final int getIndex() {
        return this.width;
    }

    @Override
    public final void reset() {
        e71 layoutNode = this.layoutInfo;
        // A RootNode passes its root straight to the sink. Any other node is wrapped together with
        // the layout id and its direction.
        if (layoutNode instanceof RootNode) {
            this.sink.apply(((RootNode) layoutNode).root);
        } else {
            this.sink.apply(new x72(this.layoutId, layoutNode.getLayoutDirection(), layoutNode.b(), layoutNode.m()));
        }
    }

    @Override
    public final Callback getEnterTransition() {
        return null;
    }

    public int height;

    public Map extras;
    public e71 layoutInfo;

    public Callback sink;

    public int layoutId;
    public int width;
}
