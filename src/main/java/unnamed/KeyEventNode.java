/*
 * Modifier node that turns navigation key presses into focus moves. It also lays out its content
 * with window-insets rulers and forwards bring-into-view requests to the owning Config as an
 * on-screen rectangle request. The Config given to the constructor supplies the focus owner,
 * views, sound effects and insets watcher for all of these paths. The constructor builds one
 * measure policy lambda and one Rulers object, each pointing back at this node, and measure hands
 * both to every layout it creates. Insets rulers are created lazily on first request and then
 * reused.
 */
package unnamed;

import androidx.compose.ui.focus.FocusState;
import kotlin.Unit;
import android.graphics.Rect;
import android.view.FocusFinder;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.invoke.VarHandle;

// Modifier node for keyboard focus navigation, window insets rulers and bring-into-view requests
public final class KeyEventNode extends LayoutModifierNode
        implements KeyEventHandler, RulersProvider, ModifierTarget, Focusable, ScopedModifier {

    /**
     * Null until getInsetsRulers first runs; after that it holds the same instance for the rest of
     * the node's life.
     */
    public InsetsRulers insetsRulers;
    public final Config owner;
    public final CapturingLambda measurePolicy;
    public final Rulers rulers;

    public KeyEventNode(Config owner) {
        this.owner = owner;

        CapturingLambda measurePolicy = new CapturingLambda((byte) 3);
        measurePolicy.captured = this;
        // Each fence orders the back-reference write before the object is stored in a final field,
        // so a reader of that field sees the captured node.
        VarHandle.storeStoreFence();
        this.measurePolicy = measurePolicy;

        Rulers rulers = new Rulers();
        rulers.node = this;
        VarHandle.storeStoreFence();
        this.rulers = rulers;
    }

    public InsetsRulers getInsetsRulers() {
        // Lazy init of insetsRulers
        InsetsRulers result = this.insetsRulers;
        if (result == null) {
            Object empty = InsetsRulers.EMPTY;
            InsetsWatcher insetsWatcher = owner.getInsetsWatcher();
            // getClass makes a null watcher fail here rather than later.
            insetsWatcher.getClass();
            result = new InsetsRulers();
            result.watcher = insetsWatcher;
            ConfigFactory.createInstance();
            VarHandle.storeStoreFence();
            this.insetsRulers = result;
        }
        return result;
    }

    @Override
    public boolean onKeyEvent(KeyEvent keyEvent) {
        int[] codes = KeyMapping.CODES;
        long k = KeyEvents.getKeyCode(keyEvent);
        // Stays null when none of the tests below matches, and in that case the method returns
        // false without touching focus.
        FocusDirection direction = null;

        // Keys are compared as (key code << 32): navigate, tab, D-pad, page, enter and back/escape keys
        if (Keys.matchesKey(k, 1116691496960L)) {
            direction = FocusDirection.fromInt(2);
        } else if (Keys.matchesKey(k, 1120986464256L)) {
            direction = FocusDirection.fromInt(1);
        } else if (Keys.matchesKey(k, 261993005056L)) {
            // Shift reverses this key: with Shift the direction is 2, without it 1, the same
            // values the first two tests produce.
            direction = FocusDirection.fromInt(keyEvent.isShiftPressed() ? 2 : 1);
        } else if (Keys.matchesKey(k, 94489280512L)) {
            direction = FocusDirection.fromInt(4);
        } else if (Keys.matchesKey(k, 90194313216L)) {
            direction = FocusDirection.fromInt(3);
        } else if (Keys.matchesKey(k, 81604378624L) || Keys.matchesKey(k, 395136991232L)) {
            direction = FocusDirection.fromInt(5);
        } else if (Keys.matchesKey(k, 85899345920L) || Keys.matchesKey(k, 399431958528L)) {
            direction = FocusDirection.fromInt(6);
        } else if (Keys.matchesKey(k, 98784247808L) || Keys.matchesKey(k, 283467841536L)
                || Keys.matchesKey(k, 687194767360L)) {
            direction = FocusDirection.fromInt(7);
        } else if (Keys.matchesKey(k, 17179869184L) || Keys.matchesKey(k, 476741369856L)) {
            direction = FocusDirection.fromInt(8);
        }

        if (direction != null) {
            byte d = direction.value;
            // Only events whose type is 2 are acted on; a matched key with any other event type
            // returns false.
            if (KeyEvents.getType(keyEvent) == 2) {
                Config config = this.owner;
                FocusOwnerBase focusOwner = config.getFocusOwner();
                FocusTarget focusTarget = ((FocusOwner) focusOwner).getFocusTarget();

                // An attached focus target that can move in this direction consumes the event
                if (focusTarget != null && focusTarget.attached && config.canMove(d)) {
                    config.getPlayNavigationSoundEffect$androidx_compose_ui_ui().playSoundEffect(direction, keyEvent.getRepeatCount() > 0);
                    return true;
                }

                // Otherwise, try to move focus
                Rect2 rect = config.getEmbeddedViewFocusRect();
                DirectionCallback callback = new DirectionCallback((byte) 4);
                callback.direction = direction;
                VarHandle.storeStoreFence();

                FocusOwnerBase focusOwner2 = config.getFocusOwner();
                // The search receives the embedded view's focus rectangle and a callback holding
                // the direction. Its Boolean result selects one of the three outcomes below.
                Boolean moved = ((FocusOwner) focusOwner2).focusSearch(d, rect, callback);

                if (moved == null) {
                    // No search result: treat the event as consumed
                    return true;
                }
                if (moved) {
                    config.getPlayNavigationSoundEffect$androidx_compose_ui_ui().playSoundEffect(direction, keyEvent.getRepeatCount() > 0);
                    return true;
                }
                // When the search returns false, only directions 1 and 2 fall back to the platform
                // FocusFinder; every other direction returns false.
                if (d == 1 || d == 2) {
                    Integer androidDirection = KeyMapping.toAndroidDirection(d);
                    // If KeyMapping has no platform value for the direction, 2 is used.
                    int dir = (androidDirection != null) ? androidDirection.intValue() : 2;

                    View rootView = config.getRootView();
                    rootView.getClass();
                    // The root view must be a ViewGroup, so the cast throws otherwise; the
                    // getClass call above throws on null.
                    ViewGroup android_root = (ViewGroup) rootView;

                    FocusFinder finder = FocusFinder.getInstance();
                    View next = finder.findNextFocus(android_root, config.getView(), dir);
                    // If no other view takes focus, let the focus owner move focus out
                    if (next == null || next.equals(config)) {
                        return ((FocusOwner) config.getFocusOwner()).moveFocusOut(d);
                    }
                }
            }
        }
        return false;
    }

    @Override
    public boolean onPreKeyEvent(KeyEvent keyEvent) {
        return false;
    }

    @Override
    public void onFocusEvent(FocusState focusState) {
    }

    @Override
    public Object getTraceName() {
        return "androidx.compose.ui.layout.WindowInsetsRulers";
    }

    @Override
    public SlotProvider measure(LayoutNode layoutNode, MeasureScope measureScope, long constraints) {
        // The size comes only from constrain applied to the incoming constraints. No child is
        // measured here, and the placement block keeps that size.
        IntSize size = measureScope.constrain(constraints);
        int width = size.width;
        int height = size.height;
        PlacementBlock placementBlock = new PlacementBlock((byte) 0);
        placementBlock.size = size;
        VarHandle.storeStoreFence();

        // Return a layout with the provided rulers and measurePolicy
        return layoutNode.layout(width, height, rulers, measurePolicy, placementBlock);
    }

    @Override
    public Object bringIntoView(Coordinates layoutCoordinates, BoundsProvider boundsProvider, ContinuationImpl2 continuationImpl2) {
        // localToRoot(0L) gives the node's top-left corner in root coordinates, which is used to
        // shift the local bounds into root space.
        long topLeftOffset = layoutCoordinates.localToRoot(0L);
        Rect2 boundsInRoot = (Rect2) boundsProvider.getBounds();
        // Null bounds skip the request, and Unit is still returned.
        Rect2 translated = (boundsInRoot != null) ? boundsInRoot.translate(topLeftOffset) : null;

        if (translated != null) {
            // Casting to int truncates toward zero, so a left edge of 10.7 becomes 10.
            int left = (int) translated.left;
            int top = (int) translated.top;
            int right = (int) translated.right;
            int bottom = (int) translated.bottom;
            Rect androidRect = new Rect(left, top, right, bottom);
            // Request scroll to make the rect visible on screen.
            this.owner.requestRectangleOnScreen(androidRect, false);
        }
        return Unit.INSTANCE;
    }
}
