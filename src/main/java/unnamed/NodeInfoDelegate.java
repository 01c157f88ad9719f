/*
 * Fills the accessibility node info for one layout node inside a host view. The host delegate runs
 * first. This delegate then may hide the node, sets a virtual parent id found by walking upward
 * from the node, and adds traversal-before and traversal-after links looked up by the node's id in
 * the semantics config maps.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import androidx.compose.ui.semantics.SemanticsNode;

public final class NodeInfoDelegate extends DelegateBase {
    public final Config owner;
    public final vy0 layoutNode;
    public final Config hostView;
    public final SemanticsNode semanticsNode;

    public NodeInfoDelegate(Config config, vy0 layoutNode, Config config2, SemanticsNode semanticsNode) {
        this.owner = config;
        this.layoutNode = layoutNode;
        this.hostView = config2;
        this.semanticsNode = semanticsNode;
    }

    @Override // unnamed.DelegateBase
    public final void populateNodeInfo(View view, NodeInfoWrapper nodeInfo) {
        AccessibilityNodeInfo info = nodeInfo.info;
        // The host delegate fills its defaults first, so the settings below override them.
        this.hostDelegate.onInitializeAccessibilityNodeInfo(view, info);
        Config config = this.owner;
        SemanticsConfig semanticsConfig = config.semanticsConfig;
        if (semanticsConfig.isHidden()) {
            info.setVisibleToUser(false);
        }
        vy0 layoutNode = this.layoutNode;
        vy0 parent = layoutNode.t();
        while (true) {
            if (parent == null) {
                parent = null;
                break;
            } else if (parent.I.contains(8)) {
                break;
            } else {
                parent = parent.t();
            }
        }
        Integer num = parent != null ? parent.e : null;
        // No match, or a match that is the semantics root, becomes -1, which setParent treats as
        // the host view itself. The id is also kept on the wrapper.
        if (num == null || num.intValue() == config.getSemanticsOwner().getRoot().id) {
            num = -1;
        }
        int intValue = num.intValue();
        nodeInfo.parentVirtualId = intValue;
        Config config2 = this.hostView;
        info.setParent(config2, intValue);
        int i = layoutNode.e;
        int d = semanticsConfig.traversalBeforeMap.getOrDefault(i, -1);
        SemanticsNode semanticsNode = this.semanticsNode;
        // A result of -1 is the map default and means there is no link. A target resolved through
        // the semantics node is preferred; otherwise the link is set by virtual id under the host
        // view. The bounds are then recorded by appendTraversal.
        if (d != -1) {
            HostedView findNode = SemanticsUtils.findNode(semanticsNode, d);
            if (findNode != null) {
                info.setTraversalBefore(findNode);
            } else {
                info.setTraversalBefore(config2, d);
            }
            config.appendTraversal(i, info, semanticsConfig.traversalBeforeBounds);
        }
        // The traversal-after link uses the same lookup with its own map and bounds.
        int d2 = semanticsConfig.traversalAfterMap.getOrDefault(i, -1);
        if (d2 != -1) {
            HostedView findNode2 = SemanticsUtils.findNode(semanticsNode, d2);
            if (findNode2 != null) {
                info.setTraversalAfter(findNode2);
            } else {
                info.setTraversalAfter(config2, d2);
            }
            config.appendTraversal(i, info, semanticsConfig.traversalAfterBounds);
        }
    }
}
