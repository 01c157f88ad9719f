/*
 * Exposes Compose UI's four layout-node setters and five standard alignments as static final
 * fields, read once from the ComposeUiNode and Alignment companions when the class initializes.
 * Each setter is a two-argument function that applies one value to a node: its measure policy, its
 * resolved composition locals, its composite key hash or its modifier. The fields are fixed after
 * class loading, so every reader gets the same function and alignment objects.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The layout-node setters and alignments the Java composables read as fields. */
public final class LayoutConstants {
    /** ComposeUiNode.SetMeasurePolicy. */
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
    /** ComposeUiNode.SetResolvedCompositionLocals. */
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> setCompositionLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    /** ComposeUiNode.SetCompositeKeyHash. */
    public static final Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
    /** ComposeUiNode.SetModifier. */
    public static final Function2<ComposeUiNode, Modifier, Unit> setModifier = ComposeUiNode.Companion.getSetModifier();
    /** Alignment.Center. */
    public static final Alignment center = Alignment.Companion.getCenter();
    /** Alignment.TopStart. */
    public static final Alignment topStart = Alignment.Companion.getTopStart();
    /** Alignment.Start. */
    public static final Alignment.Horizontal start = Alignment.Companion.getStart();
    /** Alignment.CenterHorizontally. */
    public static final Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
    /** Alignment.CenterVertically. */
    public static final Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();

    /**
     * The private constructor keeps the class from being instantiated, so its members are reached
     * only as static fields.
     */
    private LayoutConstants() {
    }
}
