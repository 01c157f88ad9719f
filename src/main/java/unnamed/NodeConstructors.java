package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;

/** The layout-node factory the Java composables read as a field. */
public final class NodeConstructors {
    /** ComposeUiNode.Constructor. */
    public static final Function0<ComposeUiNode> layoutNode = ComposeUiNode.Companion.getConstructor();

    private NodeConstructors() {
    }
}
