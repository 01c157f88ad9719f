/*
 * Passes insets down the node tree. Each node takes providedInsets from the nearest ancestor with
 * the same traversal key, derives consumedInsets through calculateInsets and hands that result to
 * the nearest such nodes below it. A node that receives a changed value recalculates and walks its
 * own subtree, so a change ripples downward one level at a time. On attach the node registers a
 * holder that owns it under the key and computes its insets; on detach its descendants get its
 * provided insets unchanged.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.lang.invoke.VarHandle;

public abstract class ConsumedInsetsNode extends UiNode implements KeyedNode {

    public InsetsValue providedInsets = ControlPanel.NO_INSETS;
    public InsetsValue consumedInsets;

    public ConsumedInsetsNode() {
        InsetsValue insetsValue = ControlPanel.NO_INSETS;
        this.consumedInsets = insetsValue;
        this.providedInsets = insetsValue;
    }

    /**
     * Subclasses map the insets received from above to the insets passed below.
     */
    public abstract InsetsValue calculateInsets(InsetsValue insetsValue);

    @Override
    public void onAttach() {
        ProviderHolder providerHolder = new ProviderHolder((byte) 1);
        providerHolder.owner = this;
        VarHandle.storeStoreFence();
        ComposeFlags.register(this, "androidx.compose.foundation.layout.ConsumedInsetsProvider", providerHolder);
        updateConsumedInsets();
    }

    @Override
    public final void onReset() {
        // Only the received insets are cleared; consumedInsets keeps its last value until the next
        // update.
        this.providedInsets = ControlPanel.NO_INSETS;
    }

    @Override
    public void onDetach() {
        // Descendants then see what this node was given, as though it consumed nothing.
        this.consumedInsets = this.providedInsets;
        visitConsumedInsets();
    }

    @Override
    public final Object traversalKey() {
        return "androidx.compose.foundation.layout.ConsumedInsetsProvider";
    }

    // Hands the consumed insets to the nearest ConsumedInsetsProvider nodes below this one.
    public final void visitConsumedInsets() {
        if (!this.head.isAttached) {
            Checks.fail("visitSubtreeIf called on an unattached node");
        }
        // Work stack for the walk, seeded with the head's child, or with what addChildren adds for
        // the head when it has none; popping from the end makes the walk depth-first.
        NodeVector nodeVector = new NodeVector(new UiNode[16]);
        UiNode headNode = this.head;
        UiNode headChild = headNode.child;
        if (headChild == null) {
            StreamUtil.addChildren(nodeVector, headNode);
        } else {
            nodeVector.add(headChild);
        }
        nodes:
        while (nodeVector.size != 0) {
            UiNode node = (UiNode) nodeVector.removeAt(nodeVector.size - 1);
            // The aggregate kind set shows whether this chain holds any node with the 262144 bit;
            // when it does not, the chain is skipped and only its children are queued.
            if ((node.aggregateChildKindSet & 262144) != 0) {
                for (UiNode current = node; current != null && current.isAttached; current = current.child) {
                    if ((current.kindSet & 262144) != 0) {
                        UiNode candidate = current;
                        NodeVector pending = null;
                        while (candidate != null) {
                            if (candidate instanceof KeyedNode) {
                                VisitAction visitAction = VisitAction.ContinueTraversal;
                                if ("androidx.compose.foundation.layout.ConsumedInsetsProvider".equals(((KeyedNode) candidate).traversalKey())) {
                                    ConsumedInsetsNode consumedInsetsNode = (ConsumedInsetsNode) ((KeyedNode) candidate);
                                    InsetsValue insetsValue = this.consumedInsets;
                                    // Propagation stops at nodes whose provided insets already
                                    // equal this node's consumed ones; any other matching node
                                    // stores the new value, recomputes and visits its own subtree.
                                    if (!Intrinsics.areEqual(consumedInsetsNode.providedInsets, insetsValue)) {
                                        consumedInsetsNode.providedInsets = insetsValue;
                                        consumedInsetsNode.updateConsumedInsets();
                                    }
                                    // A matching node handles everything below it, so its subtree
                                    // is not visited from here.
                                    visitAction = VisitAction.SkipSubtreeAndContinueTraversal;
                                }
                                if (visitAction == VisitAction.CancelTraversal) {
                                    return;
                                } else if (visitAction == VisitAction.SkipSubtreeAndContinueTraversal) {
                                    // Jumps to the next stacked node without queuing this node's
                                    // children.
                                    continue nodes;
                                }
                            } else if ((candidate.kindSet & 262144) != 0 && (candidate instanceof DelegateHolderNode)) {
                                // A delegating node is unwrapped: a single matching delegate
                                // becomes the next candidate, while several are all pushed onto
                                // pending and visited one by one.
                                int i = 0;
                                for (UiNode delegate = ((DelegateHolderNode) candidate).delegate; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kindSet & 262144) != 0) {
                                        i++;
                                        if (i == 1) {
                                            candidate = delegate;
                                        } else {
                                            if (pending == null) {
                                                pending = new NodeVector(new UiNode[16]);
                                            }
                                            if (candidate != null) {
                                                pending.add(candidate);
                                                candidate = null;
                                            }
                                            pending.add(delegate);
                                        }
                                    }
                                }
                                if (i == 1) {
                                    continue;
                                }
                            }
                            // Takes the next delegate from pending once the current candidate is
                            // done.
                            candidate = StreamUtil.popLast(pending);
                        }
                    }
                }
            }
            StreamUtil.addChildren(nodeVector, node);
        }
    }

    public void updateConsumedInsets() {
        if (this.isAttached) {
            // Example: a node given insets A computes B from calculateInsets(A) and offers B to
            // its matching descendants, each of which repeats the step with B.
            this.consumedInsets = calculateInsets(this.providedInsets);
            visitConsumedInsets();
        }
    }
}
