/*
 * Acts as the lookahead measuring delegate for one layout node's inner coordinator. Intrinsic
 * width and height queries are forwarded to the node's intrinsics policy, together with the policy
 * owner's inner wrapper and its lookahead measurables. measure resets each child's
 * measured-by-parent mark, then runs the node's measure policy with this delegate as the scope.
 * Alignment-line queries record where the line was used, lay out the children, and cache the
 * resulting value.
 */
package unnamed;

public final class IntrinsicLayoutWrapper extends LookaheadDelegateBase {
    @Override
    public final void placeChildren() {
        // Placement is handed to the node's lookahead pass, and getClass() throws if that pass is
        // null.
        LookaheadPass lookaheadPass = coordinator.layoutNode.layoutDelegate.lookaheadPass;
        lookaheadPass.getClass();
        lookaheadPass.onPlaced();
    }

    @Override
    public final int minIntrinsicWidth(int i) {
        IntrinsicMeasurePolicy policy = coordinator.layoutNode.intrinsicsPolicy();
        IntrinsicPolicy measurePolicy = policy.measurePolicy();
        UiNode node = (UiNode) policy.owner;
        // The policy owner is cast to UiNode and its inner wrapper to InnerNodeWrapper, and i is
        // passed through unchanged; the three intrinsic methods below follow the same path.
        return measurePolicy.minIntrinsicWidth((InnerNodeWrapper) node.nodes.innerWrapper, node.lookaheadMeasurables(), i);
    }

    @Override
    public final int maxIntrinsicWidth(int i) {
        IntrinsicMeasurePolicy policy = coordinator.layoutNode.intrinsicsPolicy();
        IntrinsicPolicy measurePolicy = policy.measurePolicy();
        UiNode node = (UiNode) policy.owner;
        return measurePolicy.maxIntrinsicWidth((InnerNodeWrapper) node.nodes.innerWrapper, node.lookaheadMeasurables(), i);
    }

    @Override
    public final MeasuredItem measure(long j) {
        // Stores the incoming constraints on this delegate before any child state is changed.
        setConstraints(j);
        InnerNodeWrapper innerNodeWrapper = this.coordinator;
        ItemVector children = innerNodeWrapper.layoutNode.children();
        Object[] content = children.content;
        int size = children.size;
        // Every child starts this pass marked NotUsed, and each child's lookahead pass must be
        // non-null or getClass() throws.
        for (int index = 0; index < size; index++) {
            LookaheadPass lookaheadPass = ((UiNode) content[index]).layoutDelegate.lookaheadPass;
            lookaheadPass.getClass();
            lookaheadPass.measuredByParent = ParentUsage.NotUsed;
        }

        UiNode layoutNode = innerNodeWrapper.layoutNode;
        // The policy's result becomes this delegate's measure result, which is why measure returns
        // this.
        setMeasureResult(layoutNode.measurePolicy.measure(this, layoutNode.lookaheadMeasurables(), j));
        return this;
    }

    @Override
    public final int minIntrinsicHeight(int i) {
        IntrinsicMeasurePolicy policy = coordinator.layoutNode.intrinsicsPolicy();
        IntrinsicPolicy measurePolicy = policy.measurePolicy();
        UiNode node = (UiNode) policy.owner;
        return measurePolicy.minIntrinsicHeight((InnerNodeWrapper) node.nodes.innerWrapper, node.lookaheadMeasurables(), i);
    }

    @Override
    public final int maxIntrinsicHeight(int i) {
        IntrinsicMeasurePolicy policy = coordinator.layoutNode.intrinsicsPolicy();
        IntrinsicPolicy measurePolicy = policy.measurePolicy();
        UiNode node = (UiNode) policy.owner;
        return measurePolicy.maxIntrinsicHeight((InnerNodeWrapper) node.nodes.innerWrapper, node.lookaheadMeasurables(), i);
    }

    @Override
    public final int calculateAlignmentLine(AlignmentKey alignmentKey) {
        LookaheadPass lookaheadPass = coordinator.layoutNode.layoutDelegate.lookaheadPass;
        lookaheadPass.getClass();
        AlignmentState alignmentState = lookaheadPass.alignmentState;
        // When usage is not suppressed, a query during lookahead measuring marks the alignment as
        // used in measure. If the alignments are dirty, it also requests a lookahead layout
        // flagged as caused by alignment. A query in any other phase marks it as used in layout.
        if (!lookaheadPass.suppressAlignmentUsage) {
            NodeLayoutTracker tracker = lookaheadPass.layoutTracker;
            if (tracker.phase == NodeLayoutPhase.LookaheadMeasuring) {
                alignmentState.usedDuringMeasure = true;
                if (alignmentState.dirty) {
                    tracker.lookaheadLayoutPending = true;
                    tracker.lookaheadLayoutPendingForAlignment = true;
                }
            } else {
                alignmentState.usedDuringLayout = true;
            }
        }
        // Lay out the children while placing for alignment, then restore the previous flag
        LookaheadNodeState lookaheadDelegate = lookaheadPass.innerWrapper().lookaheadDelegate;
        // The prior flag is saved so that nested queries leave it as they found it, and a missing
        // value is restored as false.
        Boolean wasPlacing = lookaheadDelegate != null ? lookaheadDelegate.placingForAlignment : null;
        LookaheadNodeState lookaheadDelegate1 = lookaheadPass.innerWrapper().lookaheadDelegate;
        if (lookaheadDelegate1 != null) {
            lookaheadDelegate1.placingForAlignment = true;
        }
        lookaheadPass.layoutChildren();
        LookaheadNodeState lookaheadDelegate2 = lookaheadPass.innerWrapper().lookaheadDelegate;
        if (lookaheadDelegate2 != null) {
            lookaheadDelegate2.placingForAlignment = wasPlacing != null ? wasPlacing.booleanValue() : false;
        }
        Integer num = (Integer) alignmentState.lastCalculation.get(alignmentKey);
        // A line absent from the last calculation yields Integer.MIN_VALUE, and that value is
        // still cached under the key.
        int intValue = num != null ? num.intValue() : Integer.MIN_VALUE;
        alignmentLineCache.put(intValue, alignmentKey);
        return intValue;
    }

    public IntrinsicLayoutWrapper(InnerNodeWrapper innerNodeWrapper) {
        super(innerNodeWrapper);
    }
}
