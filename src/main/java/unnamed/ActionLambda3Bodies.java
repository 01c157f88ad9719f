/*
 * Runs one of many callback bodies, chosen by the kind byte, using up to three captured objects
 * (first, second, third) and the argument. The bodies draw a hosted view, step scroll and offset
 * animations, dispatch drags, build context menus and menu item lists, walk focus targets, and
 * swap draw contexts. Several bodies register a listener, task or handler and return a bundle or
 * handle built from the captured objects. Any throwable raised inside a body leaves through
 * rethrow unchanged. Kinds that match no case, including 26 and 27, run the fade body in the
 * default branch, which the three-argument constructor selects.
 */
package unnamed;

import android.app.RemoteAction;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.textclassifier.TextClassification;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;
import androidx.compose.animation.core.AnimationScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.layout.Placeable.PlacementScope;
import kotlin.Unit;

// Kinds 0 to 25, 28 and 29 (the fade) of ActionLambda3: their classes are not written yet (text context
// menu, scroll, anchored drag and layout internals).
// Shared callback body; the kind byte selects which behaviour runs.
public final class ActionLambda3Bodies implements Function1 {
    /**
     * Set once in a constructor, so an instance runs the same case on every invoke.
     */
    public final byte kind;
    /**
     * The types of first, second and third depend on kind. Callers assign them after the
     * one-argument constructor and before invoke.
     */
    public Object first;
    public Object second;
    public Object third;

    /**
     * Leaves first, second and third null, so the caller must assign what the chosen kind reads.
     */
    public ActionLambda3Bodies(byte kind) {
        this.kind = kind;
    }

    /**
     * Builds the fade body in one step, with kind 29 and its three inputs, instead of assigning
     * fields afterwards.
     */
    public ActionLambda3Bodies(FadeState fade, AnimatedValue progress, MutableValue content) {
        kind = 29;
        this.first = fade;
        second = progress;
        third = content;
    }

    /**
     * Returns Unit for most kinds. Kinds 1, 12, 13, 14, 17 and 18 return the bundle or handle they
     * build (kind 18 may return null). Kind 9 returns an OptionalOffset, kind 10 a Boolean or
     * null, kind 21 a Combiner and kind 24 an ItemRange.
     */
    @Override
    public final Object invoke(Object arg) {
        // The whole switch is wrapped so that any throwable, checked or not, goes through rethrow.
        try {
            byte kind = this.kind;
            float zero = 0.0F;
            Unit unit = Unit.INSTANCE;
            switch (kind) {
                // Draws a hosted Android view into the Compose canvas. Visibility 8 is View.GONE,
                // so a gone view is skipped. The view draws only when the node has an owner whose
                // root view is set.
                case 0:
                    {
                        HostedViewHolder holder = (ViewTarget) this.first;
                        LayoutNode node = (LayoutNode) third;
                        View view = (ViewTarget) second;
                        DrawCanvas drawCanvas = ((DrawScope) arg).getDrawContext().getCanvas();
                        if (holder.view.getVisibility() != 8) {
                            // isDrawing is raised before the owner check and lowered after the
                            // draw, so it covers the whole native draw call.
                            holder.isDrawing = true;
                            AndroidOwner owner = node.owner;
                            if (owner == null) {
                                owner = null;
                            }
                            if (owner != null) {
                                Canvas canvas = CanvasUtils.nativeCanvas(drawCanvas);
                                if (owner.rootView != null) {
                                    view.draw(canvas);
                                }
                            }
                            holder.isDrawing = false;
                        }
                        return unit;
                    }
                // Registers nothing at setup. It returns a StateBundle of kind 0 that holds the
                // registry, the key and the effect target.
                case 1:
                    {
                        ObserverRegistry registry = (ObserverRegistry) this.first;
                        Object key = second;
                        EffectTarget target = (EffectTarget) third;
                        DisposableScope scope = (DisposableScope) arg;
                        StateBundle bundle = new StateBundle((byte) 0);
                        bundle.owner = registry;
                        bundle.payload = key;
                        bundle.extra = target;
                        VarHandle.storeStoreFence();
                        return bundle;
                    }
                // One frame of an offset animation. The change since the last frame is applied to
                // the offset state, and the animation is cancelled when the state took in less
                // than that change by more than 0.5. For example, previous 10 and animated 14 give
                // a delta of 4. If the offset only moves from 100 to 102, consumed is 2, which is
                // 2 short, so the animation stops.
                case 2:
                    {
                        FloatRef previous = (FloatRef) this.first;
                        OffsetState state = (OffsetState) second;
                        FloatRef velocity = (FloatRef) third;
                        AnimationScope animation = (AnimationScope) arg;
                        float delta = ((Number) animation.valueState.getValue()).floatValue() - previous.value;
                        float before = state.offset.getFloatValue();
                        state.setOffset(before + delta);
                        float consumed = state.offset.getFloatValue() - before;
                        // previous and velocity are updated before the cancel check, so they hold
                        // the values of the last frame even when the animation stops here.
                        previous.value = ((Number) animation.valueState.getValue()).floatValue();
                        velocity.value = ((Number) animation.getVelocity()).floatValue();
                        if (Math.abs(delta - consumed) > 0.5F) {
                            animation.cancelAnimation();
                        }
                        return unit;
                    }
                // Hands each gesture to a new GestureJob launched on the captured scope, carrying
                // the state and interaction target.
                case 3:
                    {
                        CoroutineScope scope = (CoroutineScope) this.first;
                        MutableValue state = (MutableValue) second;
                        InteractionTarget target = (InteractionTarget) third;
                        Gesture gesture = (Gesture) arg;
                        Coroutines.launch(scope, null, null, new GestureJob(gesture, state, target, null, (byte) 8), 3);
                        return unit;
                    }
                // Adds the PRIMARY semantics action labelled with first. Its handler is a
                // SetupCallback of kind 7 bound to the scope and the interaction target.
                case 4:
                    {
                        String label = (String) this.first;
                        CoroutineScope scope = (CoroutineScope) second;
                        InteractionTarget target = (InteractionTarget) third;
                        ActionSink sink = (ActionSink) arg;
                        SetupCallback callback = new SetupCallback((byte) 7);
                        callback.owner = scope;
                        callback.payload = target;
                        VarHandle.storeStoreFence();
                        PropertyReference[] properties = SemanticsKeys.delegatedProperties;
                        sink.send(ActionKind.PRIMARY, new ActionHandler(label, callback));
                        return unit;
                    }
                // One step of an animated scroll. The requested amount is given sign -1 when
                // spec.forward is false, turned into an offset on the scroll axis and dispatched.
                // The consumed offset is converted back to a float with the same sign applied.
                case 5:
                    {
                        ScrollSpec spec = (ScrollSpec) this.first;
                        ScrollJob job = (ScrollJob) second;
                        ScrollHolder holder = (ScrollHolder) third;
                        float requested = (Float) arg;
                        float sign;
                        if (spec.forward) {
                            sign = 1.0F;
                        } else {
                            sign = -1.0F;
                        }
                        float scaled = sign * requested;
                        ScrollController scroll = spec.scrollLogic;
                        long offset = scroll.reverseIfNeeded(scroll.toOffset(scaled));
                        ScrollController controller = holder.controller;
                        float consumed = scroll.toFloat(scroll.reverseIfNeeded(controller.dispatchScroll(controller.scrollScope, offset, 1))) * sign;
                        // Compares magnitudes only. For example, a backward request of 30
                        // dispatches -30; if -12 comes back, it becomes 12 after the sign, 12 <
                        // 30, and the job is cancelled with both numbers in the message.
                        if (Math.abs(consumed) < Math.abs(requested)) {
                            String message = "Scroll animation cancelled because scroll was not consumed (|" + consumed + "| < |"
                                    + requested + "|)";
                            CancellationException cancellation = new CancellationException(message);
                            cancellation.initCause(null);
                            job.cancel(cancellation);
                        }
                        return unit;
                    }
                // Builds context menu entries in the group's order. A TextContextMenuItem gets a
                // label, an icon only when leadingIcon is non-zero, and a click callback bound to
                // the item and the handle. An ActionMenuItem is added only when a context is
                // present. An EmptyState adds the shared EMPTY entry. Entries of any other type
                // add nothing.
                case 6:
                    {
                        ItemGroup group = (ItemGroup) this.first;
                        Context context = (Context) second;
                        ScopeHandle handle = (ScopeHandle) third;
                        MenuBuilder builder = (MenuBuilder) arg;
                        List items = group.items;
                        int size = items.size();
                        for (int i = 0; i < size; i++) {
                            MenuEntry entry = (MenuEntry) items.get(i);
                            if (entry instanceof TextContextMenuItem) {
                                TextActionLambda label = new TextActionLambda((byte) 13);
                                TextContextMenuItem item = (TextContextMenuItem) entry;
                                label.first = item;
                                VarHandle.storeStoreFence();
                                ComposableLambdaImpl icon;
                                if (item.leadingIcon == 0) {
                                    icon = null;
                                } else {
                                    IconLambda iconLambda = new IconLambda((byte) 0);
                                    iconLambda.item = item;
                                    VarHandle.storeStoreFence();
                                    icon = new ComposableLambdaImpl(-1930700965, true, iconLambda);
                                }
                                SetupCallback onClick = new SetupCallback((byte) 14);
                                onClick.owner = item;
                                onClick.payload = handle;
                                VarHandle.storeStoreFence();
                                MenuBuilder.addItem(builder, label, icon, onClick, 6);
                            } else if (entry instanceof ActionMenuItem) {
                                ActionMenuItem item = (ActionMenuItem) entry;
                                if (context != null) {
                                    int index = item.actionIndex;
                                    TextClassification classification = item.classification;
                                    Drawable drawable = item.icon;
                                    // A negative actionIndex builds the item from the
                                    // classification itself, with click handling bound to the
                                    // context. Otherwise the RemoteAction at that index is used.
                                    if (index < 0) {
                                        LabelLambda label = new LabelLambda((byte) 5);
                                        label.value = classification;
                                        VarHandle.storeStoreFence();
                                        ComposableLambdaImpl icon;
                                        if (drawable != null) {
                                            DrawableIconLambda iconLambda = new DrawableIconLambda((byte) 0);
                                            iconLambda.drawable = drawable;
                                            VarHandle.storeStoreFence();
                                            icon = new ComposableLambdaImpl(-1123224187, true, iconLambda);
                                        } else {
                                            icon = null;
                                        }
                                        ClassificationClickLambda onClick = new ClassificationClickLambda((byte) 6);
                                        onClick.context = context;
                                        onClick.classification = classification;
                                        VarHandle.storeStoreFence();
                                        MenuBuilder.addItem(builder, label, icon, onClick, 6);
                                    } else {
                                        // actionIndex must be below the size of getActions();
                                        // index 0 takes the first action.
                                        RemoteAction action = (RemoteAction) classification.getActions().get(index);
                                        LabelLambda label = new LabelLambda((byte) 6);
                                        label.value = action;
                                        VarHandle.storeStoreFence();
                                        ComposableLambdaImpl icon;
                                        if (drawable != null) {
                                            DrawableIconLambda iconLambda = new DrawableIconLambda((byte) 1);
                                            iconLambda.drawable = drawable;
                                            VarHandle.storeStoreFence();
                                            icon = new ComposableLambdaImpl(1106162332, true, iconLambda);
                                        } else {
                                            icon = null;
                                        }
                                        DispatchTask2 onClick = new DispatchTask2((byte) 17);
                                        onClick.payload = action;
                                        VarHandle.storeStoreFence();
                                        MenuBuilder.addItem(builder, label, icon, onClick, 6);
                                    }
                                }
                            } else if (entry instanceof EmptyState) {
                                builder.items.add(EffectRunner.EMPTY);
                            }
                        }
                        return unit;
                    }
                // Places the anchored draggable content. In lookahead, the offset is the anchor
                // position of the target value; otherwise it is the current offset state. A NaN
                // offset means the state has no usable position, and an InitException is thrown
                // that records the lookahead flags, the anchors and the target.
                case 7:
                    {
                        LookaheadAware measureScope = (MeasureScopeImpl) this.first;
                        AnchoredDraggableNode node = (AnchoredDraggableNode) second;
                        Placeable placeable = (Placeable) third;
                        PlacementScope placement = (PlacementScope) arg;
                        boolean lookingAhead = measureScope.isLookingAhead();
                        DraggableState state = node.state;
                        float offset;
                        if (lookingAhead) {
                            offset = state.getAnchors().positionOf(((DerivedValue) node.state.targetValueState).getValue());
                        } else {
                            offset = ((FloatState) state.offsetState).getFloatValue();
                        }
                        // isLookingAhead is read a second time only to report it in the error
                        // message below.
                        boolean lookingAheadNow = measureScope.isLookingAhead();
                        if (!Float.isNaN(offset)) {
                            // The offset is negated only for a horizontal node in RTL. For
                            // example, an offset of 40 gives x = -40 in RTL and 40 in LTR, while a
                            // vertical node uses y = 40 either way.
                            float direction = NodeUtils.requireLayoutNode(node).layoutDirection == LayoutDirection.Rtl && node.orientation == Orientation.Horizontal ? -1.0F : 1.0F;
                            Orientation orientation = node.orientation;
                            float x = orientation == Orientation.Horizontal ? direction * offset : 0.0F;
                            float y = orientation == Orientation.Vertical ? offset : zero;
                            // inProgress is true only while placeRelative runs for this placeable.
                            placement.inProgress = true;
                            PlacementScope.placeRelative(placement, placeable, MathUtils.roundToInt(x), MathUtils.roundToInt(y));
                            placement.inProgress = false;
                            return unit;
                        }
                        boolean didLookahead = node.didLookahead;
                        DraggableAnchors anchors = node.state.getAnchors();
                        Object targetValue = ((DerivedValue) node.state.targetValueState).getValue();
                        InitException error = new InitException();
                        error.detail = "AnchoredDraggableState was not initialized correctly. isLookingAhead=" + lookingAheadNow
                                + ",didLookahead=" + didLookahead + ",anchors=" + anchors + ",targetValue=" + targetValue;
                        VarHandle.storeStoreFence();
                        throw error;
                    }
                // Applies a drag velocity along the node's axis. The packed velocity is negated
                // when the node reverses direction, and one axis component is taken from it. That
                // component goes to the holder's target: a ScopedLauncher's scope when holder.kind
                // is 0, and a DragController for any other kind.
                case 8:
                    {
                        SwitchHolder holder = (SwitchHolder) this.first;
                        DraggableNode node = (DraggableNode) second;
                        Orientation orientation = (Orientation) third;
                        long velocity = ((VelocityValue) arg).packedValue;
                        long scaled;
                        if (node.reverseDirection) {
                            scaled = Offset.scale(-1.0F, velocity);
                        } else {
                            scaled = Offset.scale(1.0F, velocity);
                        }
                        DragDefault defaults = Defaults.DEFAULT;
                        // Picks the packed float for the drag axis: low 32 bits for vertical, high for horizontal.
                        float axisValue = Float.intBitsToFloat((int) (orientation == Orientation.Vertical ? scaled & 0xffffffffL
                                : scaled >> 32));
                        switch (holder.kind) {
                            case 0:
                                {
                                    ((ScopedLauncher) holder.target).scope.dispatch(axisValue);
                                    break;
                                }
                            default:
                                ((DragController) holder.target).applyDelta(axisValue, null);
                                break;
                        }
                        return unit;
                    }
                // Resolves a position for the edge given by arg. Ordinal 0 takes the selection's
                // nearest anchor, falling back to the bounds' nearest. Ordinal 1 keeps the
                // captured first value. Ordinal 2 takes the bounds' nearest, falling back to
                // OffsetUtils.fractional(0.5F, 0.5F). Any other ordinal reports failure and
                // returns null.
                case 9:
                    {
                        OptionalOffset result = (OptionalOffset) this.first;
                        Selection selection = (Selection) second;
                        Bounds bounds = ((OffsetHolder) third).bounds;
                        int ordinal = ((Edge) arg).ordinal();
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    Log2.fail();
                                    return null;
                                }
                                SelectionAnchor anchor = bounds.nearest;
                                result = OptionalOffset.of(anchor != null ? anchor.position : OffsetUtils.fractional(0.5F, 0.5F));
                            }
                        } else {
                            SelectionAnchor anchor = selection.anchor.nearest;
                            long position;
                            if (anchor != null) {
                                position = anchor.position;
                                result = OptionalOffset.of(position);
                            } else {
                                SelectionAnchor fallback = bounds.nearest;
                                if (fallback == null) {
                                    result = null;
                                } else {
                                    position = fallback.position;
                                    result = OptionalOffset.of(position);
                                }
                            }
                        }
                        // When the steps above leave no result, for example ordinal 0 with neither
                        // anchor set, the same fractional(0.5F, 0.5F) offset is returned.
                        return OptionalOffset.of(result != null ? result.packed : OffsetUtils.fractional(0.5F, 0.5F));
                    }
                // Focus search visitor. Landing on the start target yields false, and landing on
                // the root logs a warning and yields null. Any other target yields onFound's
                // Boolean.
                case 10:
                    {
                        FocusTarget start = (FocusTarget) this.first;
                        FocusRoot focusRoot = (FocusRoot) second;
                        Function1 onFound = (Function1) third;
                        FocusTarget target = (FocusTarget) arg;
                        boolean result;
                        if (Objects2.isSame(target, start)) {
                            result = false;
                        } else {
                            if (Objects2.isSame(target, focusRoot.root)) {
                                Log2.warn("Focus search landed at the root.");
                                return null;
                            }
                            result = (Boolean) onFound.invoke(target);
                        }
                        return result;
                    }
                // Runs block against the holder's own draw scope, temporarily pointed at the
                // caller's density, layout direction, canvas, size and layer. The previous five
                // values are saved first, and the canvas is saved before block runs. After block
                // returns or throws, the canvas is restored and the saved values are written back.
                // holder.observer is set to observer for the call and restored on every exit path.
                case 11:
                    {
                        ObserverHolder holder = (ObserverHolder) this.first;
                        DrawScopeImpl drawScope = holder.drawScope;
                        Observer observer = (Observer) second;
                        Function1 block = (Function1) third;
                        DrawScope scope = (DrawScope) arg;
                        Observer previousObserver = holder.observer;
                        holder.observer = observer;
                        DrawCanvas canvas;
                        Density previousDensity;
                        LayoutDirection previousDirection;
                        DrawCanvas previousCanvas;
                        long previousSize;
                        LayerHandle previousLayer;
                        Throwable failure;
                        try {
                            Density density = scope.getDrawContext().getDensity();
                            LayoutDirection direction = scope.getDrawContext().getLayoutDirection();
                            canvas = scope.getDrawContext().getCanvas();
                            long size = scope.getDrawContext().getSize();
                            LayerHandle layer = (LayerHandle) scope.getDrawContext().graphicsLayer;
                            previousDensity = drawScope.drawContext.getDensity();
                            previousDirection = drawScope.drawContext.getLayoutDirection();
                            previousCanvas = drawScope.drawContext.getCanvas();
                            previousSize = drawScope.drawContext.getSize();
                            DrawContext context = drawScope.drawContext;
                            previousLayer = (LayerHandle) context.graphicsLayer;
                            context.setDensity(density);
                            context.setLayoutDirection(direction);
                            context.setCanvas(canvas);
                            context.setSize(size);
                            context.graphicsLayer = layer;
                            canvas.save();
                        } catch (Throwable error) {
                            failure = error;
                            // If reading or swapping the context fails, only the observer is
                            // restored before the error propagates.
                            holder.observer = previousObserver;
                            throw failure;
                        }
                        try {
                            // block receives the holder rather than the scope from arg, so its
                            // drawing goes through the swapped context.
                            block.invoke(holder);
                        } catch (Throwable error) {
                            // The inner throw error is caught by the catch below as well. That
                            // catch restores the observer, so the original failure still
                            // propagates with the observer reset.
                            try {
                                canvas.restore();
                                DrawContext context = drawScope.drawContext;
                                context.setDensity(previousDensity);
                                context.setLayoutDirection(previousDirection);
                                context.setCanvas(previousCanvas);
                                context.setSize(previousSize);
                                context.graphicsLayer = previousLayer;
                                throw error;
                            } catch (Throwable restoreError) {
                                failure = restoreError;
                                holder.observer = previousObserver;
                                throw failure;
                            }
                        }
                        try {
                            canvas.restore();
                            DrawContext context = drawScope.drawContext;
                            context.setDensity(previousDensity);
                            context.setLayoutDirection(previousDirection);
                            context.setCanvas(previousCanvas);
                            context.setSize(previousSize);
                            context.graphicsLayer = previousLayer;
                        } catch (Throwable error) {
                            failure = error;
                            holder.observer = previousObserver;
                            throw failure;
                        }
                        holder.observer = previousObserver;
                        return unit;
                    }
                // Adds a ListenerLambda of kind 1, bound to the item and the state, to the
                // registry's listeners. Returns a ListenerHandle of kind 1 that holds the registry
                // and that same listener instance.
                case 12:
                    {
                        ActionRegistry registry = (ActionRegistry) this.first;
                        ItemHolder item = (ItemHolder) second;
                        MutableValue state = (MutableValue) third;
                        DisposableScope scope = (DisposableScope) arg;
                        ListenerLambda listener = new ListenerLambda((byte) 1);
                        listener.item = item;
                        listener.state = state;
                        VarHandle.storeStoreFence();
                        registry.listeners().add(listener);
                        ListenerHandle handle = new ListenerHandle((byte) 1);
                        handle.owner = registry;
                        handle.payload = listener;
                        VarHandle.storeStoreFence();
                        return handle;
                    }
                // Adds a RegistrationTask of kind 1, bound to the selector, a fresh Cell and the
                // callback, to the registry's listeners. Returns a StateBundle of kind 1 that
                // holds the registry, the task and the cell.
                case 13:
                    {
                        ActionRegistry registry = (ActionRegistry) this.first;
                        SelectorHolder selector = (SelectorHolder) second;
                        Function1 callback = (Function1) third;
                        DisposableScope scope = (DisposableScope) arg;
                        Cell result = new Cell();
                        RegistrationTask task = new RegistrationTask((byte) 1);
                        task.target = selector;
                        task.result = result;
                        task.callback = callback;
                        VarHandle.storeStoreFence();
                        registry.listeners().add(task);
                        StateBundle bundle = new StateBundle((byte) 1);
                        bundle.owner = registry;
                        bundle.payload = task;
                        bundle.extra = result;
                        VarHandle.storeStoreFence();
                        return bundle;
                    }
                // Same as kind 13, but with a RegistrationTask of kind 0 and a StateBundle of kind
                // 2, and with an ItemSelector as the target.
                case 14:
                    {
                        ActionRegistry registry = (ActionRegistry) this.first;
                        ItemSelector selector = (ItemSelector) second;
                        Function1 callback = (Function1) third;
                        DisposableScope scope = (DisposableScope) arg;
                        Cell result = new Cell();
                        RegistrationTask task = new RegistrationTask((byte) 0);
                        task.target = selector;
                        task.result = result;
                        task.callback = callback;
                        VarHandle.storeStoreFence();
                        registry.listeners().add(task);
                        StateBundle bundle = new StateBundle((byte) 2);
                        bundle.owner = registry;
                        bundle.payload = task;
                        bundle.extra = result;
                        VarHandle.storeStoreFence();
                        return bundle;
                    }
                // Configures a stroke. The width is the animated Dp value converted to pixels with
                // the density, followed by the given brush mode, with smoothing turned off.
                case 15:
                    {
                        Density density = (Density) this.first;
                        BrushMode mode = (BrushMode) second;
                        AnimatedValue width = (AnimatedValue) third;
                        Painter painter = (Painter) arg;
                        painter.setStrokeWidth(density.toPx(((Dp) width.getValue()).value));
                        painter.setBrushMode(mode);
                        painter.setSmoothing(false);
                        return unit;
                    }
                // Collects the scope entries mapped to arg, but only when arg is one of the keys.
                // A single entry is added directly, and a ContentTranslationCallback value is
                // walked slot by slot. The list in collected is created on first use, so it stays
                // null when nothing is found.
                case 16:
                    {
                        Set keys = (Set) this.first;
                        ScatterMap scopeMap = (ScatterMap) second;
                        Cell collected = (Cell) third;
                        if (keys.contains(arg)) {
                            Object found = scopeMap.map.get(arg);
                            if (found != null) {
                                if (found instanceof ContentTranslationCallback) {
                                    ContentTranslationCallback set = (ContentTranslationCallback) found;
                                    Object[] slots = set.slots;
                                    long[] control = set.control;
                                    int lastGroup = control.length - 2;
                                    if (lastGroup >= 0) {
                                        int group = 0;
                                        // Scans the control words; a byte below 0x80 marks an occupied slot.
                                        while (true) {
                                            long word = control[group];
                                            // The masked word equals all eight high bits only when
                                            // every byte has its high bit set and its low bit
                                            // clear. That means no occupied slot in this group, so
                                            // the group is skipped.
                                            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                                // count is 8 for every group before lastGroup and 7
                                                // for lastGroup itself. For example, with lastGroup
                                                // 2, group 1 gives ~(-1) >>> 31 = 0, while group 2
                                                // gives ~0 >>> 31 = 1.
                                                int count = 8 - (~(group - lastGroup) >>> 31);
                                                for (int slot = 0; slot < count; slot++) {
                                                    if ((0xffL & word) < 128L) {
                                                        // A slot's index is group * 8 + slot, matching the
                                                        // byte position within that group's control word.
                                                        ScopeEntry entry = (ScopeEntry) slots[(group << 3) + slot];
                                                        if (collected.value == null) {
                                                            collected.value = new ArrayList<>();
                                                        }
                                                        ((List) collected.value).add(entry);
                                                    }
                                                    // Shifting by 8 brings the next slot's control byte
                                                    // into the low byte for the test above.
                                                    word >>= 8;
                                                }
                                                // Only the last group reads fewer than 8 slots, so
                                                // finishing it ends the walk.
                                                if (count != 8) {
                                                    return unit;
                                                }
                                            }
                                            if (group == lastGroup) {
                                                return unit;
                                            }
                                            group++;
                                        }
                                    }
                                } else {
                                    ScopeEntry entry = (ScopeEntry) found;
                                    if (collected.value == null) {
                                        collected.value = new ArrayList<>();
                                    }
                                    ((List) collected.value).add(entry);
                                }
                            }
                        }
                        return unit;
                    }
                // Binds a navigation handler to its state once. A state that already has a handler
                // throws IllegalArgumentException naming both. Otherwise the handler is stored,
                // registered with the dispatcher, and returned in a ListenerHandle of kind 2
                // together with the state.
                case 17:
                    {
                        NavState state = (NavState) this.first;
                        NavHandler handler = (NavHandler) second;
                        NavDispatcher dispatcher = (NavDispatcher) third;
                        DisposableScope scope = (DisposableScope) arg;
                        if (state.handler != null) {
                            String message = ("NavigationEventState '" + state
                                    + "' is already registered with a NavigationEventHandler '" + handler + "'.").toString();
                            throw new IllegalArgumentException(message);
                        }
                        state.handler = handler;
                        NavDispatcher.register(dispatcher, handler);
                        ListenerHandle handle = new ListenerHandle((byte) 2);
                        handle.owner = handler;
                        handle.payload = state;
                        VarHandle.storeStoreFence();
                        return handle;
                    }
                // Registers the factory under key when storage lacks it. The key is dropped from
                // cache.keys, and a StateBundle of kind 4 is returned holding the cache, the key
                // and the factory. A key already present is reported as a duplicate and null is
                // returned, leaving the first factory in place.
                case 18:
                    {
                        KeyedCache cache = (KeyedCache) this.first;
                        Object key = second;
                        ValueFactory factory = (ValueFactory) third;
                        DisposableScope scope = (DisposableScope) arg;
                        HashStore storage = cache.storage;
                        StateBundle bundle;
                        if (!storage.containsKey(key)) {
                            cache.keys.remove(key);
                            storage.put(key, factory);
                            bundle = new StateBundle((byte) 4);
                            bundle.owner = cache;
                            bundle.payload = key;
                            bundle.extra = factory;
                            VarHandle.storeStoreFence();
                        } else {
                            Log2.reportDuplicate("Key ", key, " was used multiple times ");
                            bundle = null;
                        }
                        return bundle;
                    }
                // Handles one pointer entry for selection. If the tracked item is gone, the entry
                // is consumed. If the item is detached or not selectable, the entry is left alone.
                // Otherwise select is tried, and lastPosition moves only when select reports a
                // change. Every consumed entry also sets the shared flag active.
                case 19:
                    {
                        Tracker tracker = (Tracker) this.first;
                        FrameContext frame = (FrameContext) second;
                        FlagHolder consumed = (FlagHolder) third;
                        ItemEntry entry = (ItemEntry) arg;
                        long position = entry.position;
                        LayoutItem item = (LayoutItem) tracker.source.get();
                        int handled;
                        if (item != null) {
                            Selector selector = tracker.selector;
                            if (!item.isAttached() || !tracker.isSelectable()) {
                                handled = 0;
                            } else {
                                if (selector.select(item, position, tracker.lastPosition, frame, false)) {
                                    tracker.lastPosition = position;
                                }
                                handled = 1;
                            }
                        } else {
                            handled = 1;
                        }
                        if (handled != 0) {
                            entry.consume();
                            consumed.active = true;
                        }
                        return unit;
                    }
                // Appends three menu entries in a fixed order, one per action, built from
                // MenuItemLambda kinds 14, 10 and 11.
                case 20:
                    {
                        Function0 firstAction = (Function0) this.first;
                        Function0 secondAction = (Function0) second;
                        Function0 thirdAction = (Function0) third;
                        MenuAdder adder = (MenuAdder) arg;
                        MenuItemLambda firstItem = new MenuItemLambda((byte) 14);
                        firstItem.action = firstAction;
                        VarHandle.storeStoreFence();
                        ComposableLambdaImpl firstEntry = new ComposableLambdaImpl(428834458, true, firstItem);
                        ArrayList items = adder.items;
                        items.add(firstEntry);
                        MenuItemLambda secondItem = new MenuItemLambda((byte) 10);
                        secondItem.action = secondAction;
                        VarHandle.storeStoreFence();
                        items.add(new ComposableLambdaImpl(-702065711, true, secondItem));
                        MenuItemLambda thirdItem = new MenuItemLambda((byte) 11);
                        thirdItem.action = thirdAction;
                        VarHandle.storeStoreFence();
                        items.add(new ComposableLambdaImpl(1845883794, true, thirdItem));
                        return unit;
                    }
                // Builds a Combiner from the captured set, action and callback together with the
                // sink from arg.
                case 21:
                    {
                        Set set = (Set) this.first;
                        Function0 action = (Function0) second;
                        Function1 callback = (Function1) third;
                        Sink sink = (Sink) arg;
                        return new Combiner(set, action, sink, callback);
                    }
                // Failure path: the listener is told first, then the channel is closed with the
                // cause. Every element still buffered is drained and passed to the consumer with
                // the cause. The loop stops at the first tryReceive that yields no element.
                case 22:
                    {
                        Listener3 listener = (Listener3) this.first;
                        Pending pending = (Pending) second;
                        Consumer consumer = (Consumer) third;
                        Throwable cause = (Throwable) arg;
                        listener.onError(cause);
                        Channel channel = (Channel) pending.channel;
                        channel.close(cause, false);
                        while (true) {
                            Object element = ChannelResult.getOrNull(channel.tryReceive());
                            if (element == null) {
                                return unit;
                            }
                            consumer.accept(element, cause);
                        }
                    }
                // Applies a zero delta with the current callback from state. If the controller is
                // not busy afterwards, the onIdle action runs when one is set. The offset in arg
                // is not read.
                case 23:
                    {
                        DragController controller = (DragController) this.first;
                        ValueHolder callbackState = (MutableValue) second;
                        ValueHolder onIdleState = (MutableValue) third;
                        Offset offset = (Offset) arg;
                        controller.applyDelta(0.0F, (Function1) callbackState.getValue());
                        if (!(Boolean) controller.busy.getValue()) {
                            Function0 onIdle = (Function0) onIdleState.getValue();
                            if (onIdle != null) {
                                onIdle.invoke();
                            }
                        }
                        return unit;
                    }
                // Range mapper that looks one range back. The flag records whether the previous
                // range equalled target. If it did, and this range holds an ItemValue with
                // target's exact start and end, the range is rebuilt with replacement. A null
                // replacement uses a default ItemValue. For example, with target 2..5, a 2..5
                // style range right after target is replaced.
                case 24:
                    {
                        FlagHolder previousMatched = (FlagHolder) this.first;
                        ItemRange target = (ItemRange) second;
                        ItemValue replacement = (ItemValue) third;
                        ItemRange range = (ItemRange) arg;
                        ItemRange result;
                        if (previousMatched.active) {
                            Object item = range.item;
                            int end = range.end;
                            int start = range.start;
                            if (item instanceof ItemValue && start == target.start && end == target.end) {
                                ItemValue value = replacement == null
                                        ? new ItemValue(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null,
                                        null, 65535) : replacement;
                                result = new ItemRange(start, end, value);
                            } else {
                                result = range;
                            }
                        } else {
                            result = range;
                        }
                        // The flag is updated after the check, so it describes the current range
                        // when the next one arrives.
                        previousMatched.active = target.equals(range);
                        return result;
                    }
                // Builds a panel's composable items in a fixed order, depending on state. A style
                // item comes first when styleSet is set. Action kinds 4 and 5 follow, then a
                // selected item when selected is not null, then action kind 6. The extras depend
                // on enabled.
                case 25:
                    {
                        ViewState2 state = (ViewState2) this.first;
                        ViewCallbacks callbacks = (ViewCallbacks) second;
                        ValueFormatter formatter = (ValueFormatter) third;
                        MenuAdder adder = (MenuAdder) arg;
                        ArrayList items = adder.items;
                        StyleSet styleSet = state.styleSet;
                        boolean pressed = state.pressed;
                        boolean visible = state.visible;
                        if (styleSet != null) {
                            ViewTask task = new ViewTask((byte) 6);
                            task.second = state;
                            task.third = styleSet;
                            task.first = callbacks;
                            VarHandle.storeStoreFence();
                            items.add(new ComposableLambdaImpl(929223111, true, task));
                        }
                        ViewAction action = new ViewAction((byte) 4);
                        action.first = state;
                        action.second = callbacks;
                        VarHandle.storeStoreFence();
                        items.add(new ComposableLambdaImpl(-1471656115, true, action));
                        ViewAction nextAction = new ViewAction((byte) 5);
                        nextAction.first = state;
                        nextAction.second = callbacks;
                        VarHandle.storeStoreFence();
                        items.add(new ComposableLambdaImpl(1414206646, true, nextAction));
                        Boolean selected = state.selected;
                        if (selected != null) {
                            boolean booleanValue = selected;
                            SelectedTask task = new SelectedTask((byte) 1);
                            task.first = booleanValue;
                            task.second = callbacks;
                            VarHandle.storeStoreFence();
                            items.add(new ComposableLambdaImpl(-1570690413, true, task));
                        }
                        ViewAction commonAction = new ViewAction((byte) 6);
                        commonAction.first = state;
                        commonAction.second = callbacks;
                        VarHandle.storeStoreFence();
                        items.add(new ComposableLambdaImpl(929261397, true, commonAction));
                        // When enabled is false, the extras are: kind 7 if animated, kind 8 if
                        // enabledByDefault, then kinds 9 and 10. Kind 11 follows when visible with
                        // theme FlashMode.ON and minWidth above 1, and kind 0 when visible.
                        if (!state.enabled) {
                            if (state.animated) {
                                ViewAction extra = new ViewAction((byte) 7);
                                extra.first = state;
                                extra.second = callbacks;
                                VarHandle.storeStoreFence();
                                items.add(new ComposableLambdaImpl(1983713943, true, extra));
                            }
                            if (state.enabledByDefault) {
                                ViewAction extra = new ViewAction((byte) 8);
                                extra.first = state;
                                extra.second = callbacks;
                                VarHandle.storeStoreFence();
                                items.add(new ComposableLambdaImpl(2105727872, true, extra));
                            }
                            ViewAction extra = new ViewAction((byte) 9);
                            extra.first = state;
                            extra.second = callbacks;
                            VarHandle.storeStoreFence();
                            items.add(new ComposableLambdaImpl(-1501025774, true, extra));
                            ViewAction another = new ViewAction((byte) 10);
                            another.first = state;
                            another.second = callbacks;
                            VarHandle.storeStoreFence();
                            items.add(new ComposableLambdaImpl(-949616581, true, another));
                            if (visible && state.theme == FlashMode.ON && state.minWidth > 1) {
                                ViewAction themed = new ViewAction((byte) 11);
                                themed.first = state;
                                themed.second = callbacks;
                                VarHandle.storeStoreFence();
                                items.add(new ComposableLambdaImpl(501723999, true, themed));
                            }
                            if (visible) {
                                ViewAction themed = new ViewAction((byte) 0);
                                themed.first = state;
                                themed.second = callbacks;
                                VarHandle.storeStoreFence();
                                items.add(new ComposableLambdaImpl(-1102279874, true, themed));
                            }
                        } else {
                            // When enabled is true, the extras are: kind 1 if hovered, and kind 2
                            // if expanded and pressed. A ViewTask of kind 7 with the formatter is
                            // added when more than one entry is pending and the panel is pressed.
                            // Kind 3 is added if multiline.
                            if (state.hovered) {
                                ViewAction extra = new ViewAction((byte) 1);
                                extra.first = state;
                                extra.second = callbacks;
                                VarHandle.storeStoreFence();
                                items.add(new ComposableLambdaImpl(-1293066770, true, extra));
                            }
                            if (state.expanded && pressed) {
                                ViewAction extra = new ViewAction((byte) 2);
                                extra.first = state;
                                extra.second = callbacks;
                                VarHandle.storeStoreFence();
                                items.add(new ComposableLambdaImpl(-676180713, true, extra));
                            }
                            if (state.pending.size() > 1 && pressed) {
                                ViewTask task = new ViewTask((byte) 7);
                                task.second = state;
                                task.third = callbacks;
                                task.first = formatter;
                                VarHandle.storeStoreFence();
                                items.add(new ComposableLambdaImpl(618238134, true, task));
                            }
                            if (state.multiline) {
                                ViewAction extra = new ViewAction((byte) 3);
                                extra.first = state;
                                extra.second = callbacks;
                                VarHandle.storeStoreFence();
                                items.add(new ComposableLambdaImpl(1912656981, true, extra));
                            }
                        }
                        return unit;
                    }
                // Places the child at current minus origin on each axis, rounded with roundToPx
                // and with no z-index. Equal positions place it at (0, 0), and current (15, 8)
                // with origin (5, 3) passes 10 and 5 to roundToPx.
                case 28:
                    {
                        Placeable placeable = (Placeable) this.first;
                        Position current = (Position) second;
                        Position origin = (Position) third;
                        PlacementScope placement = (PlacementScope) arg;
                        placement.place(placeable, placement.roundToPx(current.x - origin.x + 0.0F), placement.roundToPx(current.y - origin.y + 0.0F), 0.0F);
                        return unit;
                    }
                // Fade alpha is 1 when neither the fade's current entry nor the content is set,
                // and the fade animation's current value otherwise. It is then capped by 1 minus
                // progress. For example, an animation value of 0.8 with progress 0.3 gives
                // min(0.8, 0.7) = 0.7.
                default:
                    {
                        FadeState fade = (FadeState) this.first;
                        AnimatedValue progress = (AnimatedValue) second;
                        ValueHolder contentState = (MutableValue) third;
                        Painter painter = (Painter) arg;
                        ContentEntry content = (ContentEntry) contentState.getValue();
                        painter.setAlpha(Math.min((ContentEntry) fade.currentState.getValue() == null && content == null ? 1.0F
                                : ((Number) fade.animation.currentValue()).floatValue(), 1.0F - ((Number) progress.getValue()).floatValue()));
                        return unit;
                    }
            }
        } catch (Throwable thrown) {
            // Passes the throwable on unchanged, so checked exceptions can leave invoke even
            // though it declares none.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type variable is erased at runtime, so the original throwable is thrown
        // as is. The declared RuntimeException return exists only so that callers can write throw
        // rethrow(…).
        throw (T) thrown;
    }
}
