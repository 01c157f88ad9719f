package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewParent;
import androidx.activity.OnBackPressedDispatcherOwner;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.core.viewtree.ViewTree;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

// Utility for resolving the nearest OnBackPressedDispatcherOwner from either Compose state or the Android view hierarchy
public abstract class OwnerLookup {
    /**
     * Key for the CompositionLocal that resolveOwner checks first.
     */
    public static final ProvidableCompositionLocal OWNER_KEY = CompositionLocalKt.compositionLocalOf(SnapshotStateKt.structuralEqualityPolicy(), () -> null);

    /**
     * Looks in three places in order: the CompositionLocal, then view tags walking up from
     * LocalView, then the ContextWrapper chain of LocalContext. Returns null if none of them holds
     * an OnBackPressedDispatcherOwner.
     */
    public static OnBackPressedDispatcherOwner resolveOwner(Composer composer) {
        // First try consuming the OnBackPressedDispatcherOwner from the CompositionLocal
        OnBackPressedDispatcherOwner owner = (OnBackPressedDispatcherOwner) composer.consume(OWNER_KEY);

        if (owner == null) {
            // Each branch opens exactly one group so the following endGroup stays balanced; keep
            // the group keys distinct per branch.
            composer.startReplaceGroup(1208426157);

            Object viewObj = composer.consume(AndroidCompositionLocals_androidKt.getLocalView());
            // Throws NullPointerException if LocalView gives null.
            viewObj.getClass();
            View walkerView = (View) viewObj;

            // Walk up the view tree looking for an OnBackPressedDispatcherOwner stored as a view tag
            while (true) {
                if (walkerView == null) {
                    owner = null;
                    break;
                }

                Object tagOwner = walkerView.getTag(2131034218);
                OnBackPressedDispatcherOwner maybeOwner = null;
                if (tagOwner instanceof OnBackPressedDispatcherOwner) {
                    maybeOwner = (OnBackPressedDispatcherOwner) tagOwner;
                }

                if (maybeOwner != null) {
                    owner = maybeOwner;
                    break;
                }

                // The walk stops at the first parent that is not a View, such as the view root.
                ViewParent parent = ViewTree.getParentOrViewTreeDisjointParent(walkerView);
                if (parent instanceof View) {
                    walkerView = (View) parent;
                } else {
                    walkerView = null;
                }
            }

        } else {
            composer.startReplaceGroup(1208423708);
        }

        composer.endReplaceGroup();

        if (owner == null) {
            composer.startReplaceGroup(1208428160);

            // Fall back to the first OnBackPressedDispatcherOwner in the context chain
            Object ctxObj = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // A null context skips the loop below and yields a null owner.
            Context ctx = (Context)  ctxObj;
            OnBackPressedDispatcherOwner found = null;

            // Only ContextWrapper instances are tested, so the innermost non-wrapper base context
            // is never checked for OnBackPressedDispatcherOwner.
            while (ctx instanceof ContextWrapper) {
                if (ctx instanceof OnBackPressedDispatcherOwner) {
                    found = (OnBackPressedDispatcherOwner) ctx;
                    break;
                }
                ctx = ((ContextWrapper) ctx).getBaseContext();
            }
            owner = found;

        } else {
            composer.startReplaceGroup(1208423789);
        }

        composer.endReplaceGroup();
        return owner;
    }
}
