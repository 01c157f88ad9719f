/*
 * A single Function1 that carries many small callbacks, with the job chosen by kind. Each branch
 * of invoke casts the captured receiver and argument, and the call's own argument, to its own
 * types and does one job. Those jobs include removing a waiter, scrolling by a fling velocity,
 * creating a SurfaceView, placing layout children, filling semantics, resolving a font, building
 * screen records and drawing a ring. Branches share no state; each call reads only the three
 * fields. Any kind without its own case falls to the default branch, which feeds the value to a
 * sink and then to an optional listener.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Path;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.SurfaceView;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.graphics.drawscope.Fill;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

// Kinds 0 to 17, 19 to 25 and 28 of TaggedLambda: their classes are not written yet (Compose internals,
// drawing, gestures).
public final class TaggedLambdaBodies implements Function1 {
    /**
     * Fixed at construction and selects the branch of invoke. receiver and argument are assigned
     * afterwards by whoever creates the object, and each branch casts them to its own types, so a
     * kind paired with the wrong payload fails with ClassCastException when invoked.
     */
    public final byte kind;
    public Object receiver;
    public Object argument;

    @Override
    public final Object invoke(Object arg) {
        // Every branch that does not build a value returns this Unit.
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                WaiterList waiters = (WaiterList) receiver;
                LockWaiter waiter = (LockWaiter) argument;
                // Taking the captured waiter out of its list is the whole job; the call's argument
                // is ignored. Kind 12 does the same for a SelectWaiter.
                waiters.remove(waiter);
                return unit;
            }
            case 1: {
                ScrollNode node = (ScrollNode) receiver;
                ScrollDispatcher dispatcher = (ScrollDispatcher) argument;
                // The velocity packs two floats into one long: x in the high 32 bits and y in the
                // low 32 bits.
                long velocity = ((PackedVelocity) arg).packed;
                long scaled;
                // A reversed node flips the sign of both components before the axis is picked.
                if (node.isReversed()) {
                    scaled = PackedOffset.times(-1.0F, velocity);
                } else {
                    scaled = PackedOffset.times(1.0F, velocity);
                }
                // A vertical node takes the low half (y), any other orientation the high half (x).
                // For example, y = -50 on a reversed vertical node becomes 50 and is what reaches
                // toDelta.
                float axisValue = Float.intBitsToFloat((int) (node.orientation == ScrollAxis.Vertical ? scaled & 0xffffffffL : scaled >> 32));
                ScrollDispatcher.scrollBy(dispatcher, node.scrollLogic.toDelta(axisValue));
                return unit;
            }
            case 2: {
                Resources resources = (Resources) receiver;
                ResourceLookup lookup = (ResourceLookup) argument;
                ResourceSpec spec = (ResourceSpec) arg;
                // The flag passed to the loader is false both when no entry exists for the id and
                // when the entry is disabled.
                ResourceEntry entry = (ResourceEntry) lookup.get(spec.id);
                return ResourceLoader.load(spec, resources, entry != null && entry.enabled);
            }
            case 3: {
                Function1 factory = (Function1) receiver;
                SurfaceCallback surfaceCallback = (SurfaceCallback) argument;
                Context context = (Context) arg;
                // The view is built on the context supplied by the call, not a captured one.
                SurfaceView view = new SurfaceView(context);
                // The factory gets the callback before it is registered on the holder, so it can
                // finish setting it up before any surface event reaches it.
                factory.invoke(surfaceCallback);
                view.getHolder().addCallback(surfaceCallback);
                return view;
            }
            case 4: {
                PopupHostView popup = (PopupHostView) receiver;
                PopupPositioner positioner = (PopupPositioner) argument;
                // The positioner is set before updatePosition so that the recalculation uses it.
                popup.setPositionProvider(positioner);
                popup.updatePosition();
                return new TaggedEffect((byte) 0);
            }
            case 5: {
                ModifierTarget target = (ModifierTarget) receiver;
                ModifierChain tail = (ModifierChain) argument;
                // The incoming chain comes first and the captured tail is appended after it.
                target.applyModifier(((ModifierChain) arg).then(tail));
                return unit;
            }
            case 6: {
                ListenerHost host = (ListenerHost) receiver;
                ChangeListener listener = (ChangeListener) argument;
                // The listener is registered right away. The returned disposable keeps both host
                // and listener, which are the values a later removal needs.
                host.addListener(listener);
                ListenerDisposable disposable = new ListenerDisposable((byte) 0);
                disposable.host = host;
                disposable.listener = listener;
                // Orders the writes to host and listener before the disposable is returned.
                VarHandle.storeStoreFence();
                return disposable;
            }
            case 7: {
                PlaceableItem placeable = (PlaceableItem) receiver;
                LayerNode layerNode = (LayerNode) argument;
                // Places the child at the origin and applies the node's layer block, so the child
                // is drawn through that layer.
                PlaceScope.placeWithLayer((PlaceScope) arg, placeable, 0, 0, layerNode.layerBlock, 4);
                return unit;
            }
            case 8: {
                JobSlot slot = (JobSlot) receiver;
                CancelHandle handle = (CancelHandle) argument;
                // Detaches the handle from the slot's owner; the call's argument is ignored.
                slot.owner.detach(handle);
                return unit;
            }
            case 9: {
                ClickAction action = (ClickAction) receiver;
                String label = (String) argument;
                SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) arg;
                // The role is always set, but the description only when there is an action, so a
                // control built without one carries a role and no label.
                SemanticsProps.setRole(semantics, 3);
                if (action != null) {
                    SemanticsProps.setDescription(semantics, label);
                }
                return unit;
            }
            case 10: {
                // draws into the target scope using the source scope's canvas and drawing state
                DrawCanvasScope target = (DrawCanvasScope) receiver;
                Function1 block = (Function1) argument;
                DrawCanvasScope source = (DrawCanvasScope) arg;
                DensityInfo density = source.drawContext().getDensity();
                LayoutDir direction = source.drawContext().getLayoutDirection();
                CanvasHandle canvas = source.drawContext().getCanvas();
                long size = source.drawContext().getSize();
                LayerHandle layer = (LayerHandle) source.drawContext().layer;
                DensityInfo savedDensity = target.drawContext().getDensity();
                LayoutDir savedDirection = target.drawContext().getLayoutDirection();
                CanvasHandle savedCanvas = target.drawContext().getCanvas();
                long savedSize = target.drawContext().getSize();
                LayerHandle savedLayer = (LayerHandle) target.drawContext().layer;
                DrawContextState context = target.drawContext();
                context.setDensity(density);
                context.setLayoutDirection(direction);
                context.setCanvas(canvas);
                context.setSize(size);
                context.layer = layer;
                canvas.save();
                try {
                    // The finally block restores the canvas and the target's five context values
                    // even if block throws, so the target scope is left as it was found.
                    block.invoke(target);
                } finally {
                    canvas.restore();
                    DrawContextState restored = target.drawContext();
                    restored.setDensity(savedDensity);
                    restored.setLayoutDirection(savedDirection);
                    restored.setCanvas(savedCanvas);
                    restored.setSize(savedSize);
                    restored.layer = savedLayer;
                }
                return unit;
            }
            case 11: {
                ScreenRegistry registry = (ScreenRegistry) receiver;
                LinkedHashMap argumentsCache = (LinkedHashMap) argument;
                // Screens are looked up by the Kotlin class of the value, so every instance of one
                // screen class shares one entry.
                Object found = registry.entriesByClass.get(ClassRefs.kotlinClassOf(arg.getClass()));
                ScreenEntry entry;
                if (found instanceof ScreenEntry) {
                    entry = (ScreenEntry) found;
                } else {
                    entry = null;
                }
                registry.visited.get(arg);
                // Arguments are computed once per screen value and reused from the cache on later
                // calls. When there is no entry, or its factory returns null, the empty map is
                // cached in their place.
                Object arguments = argumentsCache.get(arg);
                if (arguments == null) {
                    if (entry == null || (arguments = (Map) entry.argumentsFactory.invoke(arg)) == null) {
                        arguments = EmptyMapHolder.INSTANCE;
                    }
                    argumentsCache.put(arg, arguments);
                }
                Map map = (Map) arguments;
                // The unknown-screen check comes after the cache is filled, so the empty map stays
                // cached for that value even though the call throws.
                if (entry == null) {
                    throw new IllegalStateException("Unknown screen " + arg);
                }
                return new ScreenRecord(arg, entry.contentFactory.invoke(arg), map, entry.metadata);
            }
            case 12: {
                WaiterList waiters = (WaiterList) receiver;
                SelectWaiter waiter = (SelectWaiter) argument;
                waiters.remove(waiter);
                return unit;
            }
            case 13: {
                FontResolver resolver = (FontResolver) receiver;
                FontRequest request = (FontRequest) argument;
                FontFamilyBase family = request.family;
                ReaderSettings loader = (ReaderSettings) resolver.loaderRef.target;
                int style = request.style;
                FontWeightSpec weight = request.weight;
                ResolvedFont resolved;
                resolve: {
                    Typeface typeface;
                    // A null family or the default family falls back to createTypeface with no
                    // name, picked only by weight and style.
                    if (family != null && !(family instanceof DefaultFontFamily)) {
                        if (family instanceof NamedFontFamily) {
                            NamedFontFamily named = (NamedFontFamily) family;
                            typeface = ReaderSettings.createTypeface(named.name, weight, style);
                        } else {
                            if (!(family instanceof LoadedFontFamily)) {
                                resolved = null;
                                // Any other kind of family leaves resolved null and skips the
                                // cacheable result.
                                break resolve;
                            }
                            // A loaded family already holds its typeface, so nothing is created
                            // here.
                            typeface = (Typeface) ((LoadedFontFamily) family).typefaceRef.value;
                        }
                    } else {
                        typeface = ReaderSettings.createTypeface(null, weight, style);
                    }
                    resolved = new ResolvedFont();
                    resolved.typeface = typeface;
                    resolved.cacheable = true;
                    VarHandle.storeStoreFence();
                }
                // An unresolved family is reported through Failures.illegalState, and a null
                // result follows it.
                if (resolved == null) {
                    Failures.illegalState("Could not load font");
                    resolved = null;
                }
                return resolved;
            }
            case 14: {
                HandlerDispatcher dispatcher = (HandlerDispatcher) receiver;
                ResumeRunnable runnable = (ResumeRunnable) argument;
                // Removing the runnable cancels it only if it is still queued on the handler; once
                // it has run, nothing happens.
                dispatcher.handler.removeCallbacks(runnable);
                return unit;
            }
            case 15: {
                MutableValueState state = (MutableValueState) receiver;
                String key = (String) argument;
                LazyListItems items = (LazyListItems) arg;
                // Adds one composable item per option, in list order, and each item captures the
                // same state and key together with its own option.
                for (String option : (List<String>) OptionLists.values) {
                    TaggedContent content = new TaggedContent((byte) 5);
                    content.receiver = state;
                    content.argument = key;
                    content.extra = option;
                    VarHandle.storeStoreFence();
                    // Every item shares the key -698015680 and is told apart only by its captured
                    // content.
                    ComposableLambdaImpl block = new ComposableLambdaImpl(-698015680, true, content);
                    items.items.add(block);
                }
                return unit;
            }
            case 16: {
                List measurables = (List) receiver;
                MeasureInput input = (MeasureInput) argument;
                PlaceScope scope = (PlaceScope) arg;
                // Every measurable is measured under the same constraints from the input; when the
                // helper returns null, nothing is placed.
                ArrayList placed = ListUtils.measureAll(measurables, input.constraints);
                if (placed != null) {
                    int size = placed.size();
                    for (int i = 0; i < size; i++) {
                        PairValue pair = (PairValue) placed.get(i);
                        PlaceableItem placeable = (PlaceableItem) pair.first;
                        OffsetProvider offset = (OffsetProvider) pair.second;
                        // A child without an offset provider is placed at the origin (packed 0).
                        // Otherwise its IntOffset is read at placement time.
                        PlaceScope.placeAt(scope, placeable, offset != null ? ((IntOffsetBox) offset.get()).packed : 0L);
                    }
                }
                return unit;
            }
            case 17: {
                PlaceableItem placeable = (PlaceableItem) receiver;
                ZIndexSource zIndex = (ZIndexSource) argument;
                ((PlaceScope) arg).place(placeable, 0, 0, zIndex.zIndex());
                return unit;
            }
            case 19: {
                ((ContinuationTarget) receiver).deliver((DeliveryToken) argument, arg);
                return unit;
            }
            case 20: {
                OffsetNode node = (OffsetNode) receiver;
                PlaceableItem placeable = (PlaceableItem) argument;
                PlaceScope scope = (PlaceScope) arg;
                boolean rtlAware = node.rtlAware;
                float x = node.x;
                // x and y are in dp and are rounded to pixels. An RTL-aware node uses
                // placeRelative, which mirrors the position in right-to-left layouts; otherwise
                // the position is absolute with z-index 0. Kind 22 repeats this for ShiftNode.
                if (rtlAware) {
                    PlaceScope.placeRelative(scope, placeable, scope.roundToPx(x), scope.roundToPx(node.y));
                } else {
                    scope.place(placeable, scope.roundToPx(x), scope.roundToPx(node.y), 0.0F);
                }
                return unit;
            }
            case 21: {
                OffsetLambdaNode node = (OffsetLambdaNode) receiver;
                PlaceableItem placeable = (PlaceableItem) argument;
                PlaceScope scope = (PlaceScope) arg;
                // The offset is computed on each placement from the node's lambda. It is a packed
                // IntOffset with x in the high 32 bits and y in the low 32 bits.
                long offset = ((IntOffsetBox) node.offset.invoke(scope)).packed;
                boolean rtlAware = node.rtlAware;
                long x = offset >> 32;
                if (rtlAware) {
                    // The int cast of the low half restores y's sign. For example, (3 << 32) |
                    // 0xFFFFFFFF gives x = 3 and y = -1.
                    PlaceScope.placeRelativeWithLayer(scope, placeable, (int) x, (int) (offset & 0xffffffffL));
                } else {
                    PlaceScope.placeWithLayer(scope, placeable, (int) x, (int) (offset & 0xffffffffL), null, 12);
                }
                return unit;
            }
            case 22: {
                ShiftNode node = (ShiftNode) receiver;
                PlaceableItem placeable = (PlaceableItem) argument;
                PlaceScope scope = (PlaceScope) arg;
                boolean rtlAware = node.rtlAware;
                float x = node.x;
                if (rtlAware) {
                    PlaceScope.placeRelative(scope, placeable, scope.roundToPx(x), scope.roundToPx(node.y));
                } else {
                    scope.place(placeable, scope.roundToPx(x), scope.roundToPx(node.y), 0.0F);
                }
                return unit;
            }
            case 23: {
                InteropDispatchState state = (InteropDispatchState) receiver;
                InteropFilter filter = (InteropFilter) argument;
                MotionEvent event = (MotionEvent) arg;
                // 0 is ACTION_DOWN: the handler's answer decides whether the gesture is dispatched
                if (event.getActionMasked() == 0) {
                    // The answer to the down event sets the mode for the whole gesture.
                    state.dispatchMode = ((Boolean) ((MotionHandler) filter.getHandler()).invoke(event)).booleanValue() ? DispatchMode.Dispatching : DispatchMode.NotDispatching;
                } else {
                    ((MotionHandler) filter.getHandler()).invoke(event);
                }
                return unit;
            }
            case 24: {
                ListenerHost host = (ListenerHost) receiver;
                StateListener listener = (StateListener) argument;
                host.addListener(listener);
                ListenerDisposable disposable = new ListenerDisposable((byte) 3);
                disposable.host = host;
                disposable.listener = listener;
                VarHandle.storeStoreFence();
                return disposable;
            }
            case 25: {
                String prefix = (String) receiver;
                LabeledItem item = (LabeledItem) argument;
                SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) arg;
                // Joins the captured prefix and the item's label with a comma, e.g. prefix "A" and
                // label "B" give "A, B".
                SemanticsProps.setDescription(semantics, prefix + ", " + item.label);
                return unit;
            }
            case 28: {
                State colorState = (State) receiver;
                DpState radiusState = (DpState) argument;
                DrawCanvasScope scope = (DrawCanvasScope) arg;
                // The ring is 2 dp wide and its outer edge sits at 10 dp.
                float strokeWidth = scope.toPx(2.0F);
                long color = ((ColorBox) colorState.getValue()).value;
                float radius = scope.toPx(10.0F);
                // Half the stroke is taken off the radius because a stroke is centred on its path.
                // At density 2 the stroke is 4 px, the radius 20 − 2 = 18 px, and the ring spans
                // 16 to 20 px.
                float halfStroke = strokeWidth / 2.0F;
                DrawCanvasScope.drawCircle(scope, color, radius - halfStroke, 0L, new StrokeStyle(strokeWidth, 0.0F, 0, 0, 30), 108);
                // The filled inner circle is drawn only for a radius above 0 dp. Its radius is
                // shrunk by the same half stroke, and it reads the colour state again.
                if (DpValue.compare(((DpValue) radiusState.getValue()).value, 0.0F) > 0) {
                    DrawCanvasScope.drawCircle(scope, ((ColorBox) colorState.getValue()).value, scope.toPx(((DpValue) radiusState.getValue()).value) - halfStroke, 0L, Fill.INSTANCE, 108);
                }
                return unit;
            }
            default: {
                ValueSink sink = (ValueSink) receiver;
                ValueListener listener = (ValueListener) argument;
                // The sink always gets the value first. The listener is told only when one was
                // given.
                sink.accept(arg);
                if (listener != null) {
                    listener.onValue(arg);
                }
                return unit;
            }
        }
    }

    /**
     * Only the kind is set; receiver and argument stay null until the creator assigns them.
     */
    public TaggedLambdaBodies(byte kind) {
        this.kind = kind;
    }
}
