/*
 * Packs many small deferred actions into one Thunk. kind, fixed at construction, picks a branch of
 * invoke, and payload carries the object that branch casts and works on. The caller must set
 * payload to the type its kind expects, or the cast throws ClassCastException. Branches check a
 * preferences file, invalidate layout and drawing, dispatch to observers, build selection state,
 * send an intent and read simple values, and each returns its own result. Any kind without its own
 * case, including 24 set by the ValueHolder constructor, clears a ValueHolder's state.
 */
package unnamed;

import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.app.RemoteAction;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Trace;
import android.util.Log;
import android.view.ViewParent;
import android.view.inputmethod.BaseInputConnection;

import java.io.File;
import java.lang.invoke.VarHandle;
import java.util.Arrays;

public final class DispatchTask2 implements Thunk {
    public final byte kind;
    public Object payload;

    public DispatchTask2(byte kind) {
        this.kind = kind;
    }

    public DispatchTask2(ValueHolder holder) {
        this.kind = 24;
        this.payload = holder;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        long zero = 0L;
        SelectionState2 selection = null;
        Object result = null;
        switch (kind) {
            // The extension is the text after the last dot. For "prefs.preferences_pb" that is
            // "preferences_pb", so the absolute file is returned; a name with no dot gives an
            // empty extension and throws.
            case 0: {
                File file = (File) ((Provider) payload).get();
                String name = file.getName();
                name.getClass();
                int dot = StringUtils.lastIndexOf(name, '.');
                String string = dot != -1 ? name.substring(dot + 1, name.length()) : "";
                if (!string.equals("preferences_pb")) {
                    String s = ("File extension for file: " + file + " does not match required extension for Preferences file: preferences_pb").toString();
                    throw new IllegalStateException(s);
                }
                File absoluteFile = file.getAbsoluteFile();
                absoluteFile.getClass();
                return absoluteFile;
            }
            case 1: {
                OnPositionedTask task = (OnPositionedTask) this.payload;
                // Clears pending first, then dispatches inside a trace section named
                // OnPositionedDispatch. The finally block ends the section even when dispatch
                // throws.
                task.pending = null;
                Trace.beginSection("OnPositionedDispatch");
                try {
                    task.dispatch();
                    return Unit.INSTANCE;
                } finally {
                    Trace.endSection();
                }
            }
            case 2: {
                SerializableValue[] items = (SerializableValue[]) payload;
                // The payload array is copied before a new ProgressSink is filled, so the returned
                // ListHolder never holds the caller's array.
                SerializableValue[] copy = Arrays.copyOf(items, items.length);
                Object[] objects = Arrays.copyOf(copy, copy.length);
                ProgressSink sink = new ProgressSink();
                sink.addAll(SetUtils.asList(objects));
                return new ListHolder<>(sink);
            }
            case 3: {
                ValueNode node = (ValueNode) payload;
                Resolver resolver = node.resolver;
                Object value = node.value;
                // A null value means the node was never initialized, and resolving it fails with
                // IllegalStateException.
                if (value != null) {
                    result = resolver.resolve(node, value);
                } else {
                    throw new IllegalStateException("Value should be initialized");
                }
                return result;
            }
            case 4: {
                AudioSink sink2 = ((Holder) payload).sink;
                if (sink2 != null) {
                    // Starts from an empty bundle for the sink to fill. A bundle left empty yields
                    // null, so the caller gets either content or nothing, and a null sink also
                    // yields null.
                    KeyValue[] pairs = new KeyValue[0];
                    Bundle bundle = BaseRecord.bundleOf(Arrays.copyOf(pairs, pairs.length));
                    sink2.fill(bundle);
                    if (!bundle.isEmpty()) result = bundle;
                }
                return result;
            }
            case 5: {
                ObservedNode node = (ObservedNode) payload;
                ObserverRegistry registry = node.getRegistry();
                RestarterObserver observer = new RestarterObserver((byte) 0);
                observer.owner = node;
                // The fence orders the write of owner before the observer is published to the
                // registry.
                VarHandle.storeStoreFence();
                registry.addObserver(observer);
                return Unit.INSTANCE;
            }
            case 6: {
                NodeHolder nodeHolder = (NodeHolder) payload;
                Unit unit = Unit.INSTANCE;
                ContextInfo info = (ContextInfo) NodeLocals.read(nodeHolder, LocalKeys.CONTEXT_INFO);
                nodeHolder.contextInfo = info;
                // A selection state is built only when context info is found. With none, selection
                // stays null but is still written to the holder, which clears any earlier one.
                if (info != null) {
                    Context context = info.context;
                    ChangeSource source = info.source;
                    selection = new SelectionState2();
                    selection.source = source;
                    selection.offset = 9205357640488583168L;
                    int color = CommonUtils.toArgb(-43234558140743680L);
                    GlowSpec glow = new GlowSpec();
                    glow.context = context;
                    glow.color = color;
                    glow.padding = 0L;
                    // Each fence here orders the writes that build an object (glow, redraw
                    // callback, node) before that object is stored where other code can reach it.
                    VarHandle.storeStoreFence();
                    selection.glow = glow;
                    MutationPolicy policy = MutationPolicy.DEFAULT;
                    selection.trigger = new ObservableValue(unit, policy);
                    selection.enabled = true;
                    selection.startTime = 0L;
                    selection.activeId = -1L;
                    RedrawCallback redraw = new RedrawCallback((byte) 0);
                    redraw.target = selection;
                    VarHandle.storeStoreFence();
                    PointerInputRef inputKey = PointerInputModifiers.DEFAULT_KEY;
                    InputModifierSpec spec = new InputModifierSpec(null, null, redraw);
                    SelectionNode node = new SelectionNode();
                    node.state = selection;
                    node.glow = glow;
                    node.attach(spec);
                    VarHandle.storeStoreFence();
                    selection.node = node;
                    VarHandle.storeStoreFence();
                    result = selection;
                }
                nodeHolder.selection = selection;
                return unit;
            }
            case 7: {
                // Builds a descriptor named for SerializableValue with no element descriptors,
                // whose builder lambda captures the serializer taken from payload.
                DescriptorKind descriptorKind = DescriptorKind.PRIMARY;
                ValueSerializer holder = (ValueSerializer) payload;
                TypeDescriptor[] descriptors = new TypeDescriptor[0];
                DescriptorBuilderLambda builder = new DescriptorBuilderLambda((byte) 0);
                builder.serializer = holder;
                VarHandle.storeStoreFence();
                return NodeUtils.buildDescriptor("androidx.savedstate.serialization.serializers.SerializableValue", descriptorKind, descriptors, builder);
            }
            case 8: {
                ExposureController controller = (ExposureController) payload;
                PreviewSource source = controller.source;
                // Caches the source's current value as a long, or 0 when no source is set.
                controller.lastValue = source != null ? ((Number) source.valueState.getValue()).longValue() : zero;
                return Unit.INSTANCE;
            }
            case 9: {
                State holder = (State) payload;
                StaticToken token = StaticTokens.DEFAULT;
                return OffsetFormatter.box(((OffsetFormatter) holder.getValue()).packedValue);
            }
            // Returns payload itself, cast to ViewParent.
            case 10:
                return (ViewParent) this.payload;
            case 11: {
                SerialDesc desc = (SerialDesc) this.payload;
                return DescriptorUtils.hashOf(desc, desc.typeParams);
            }
            case 12: {
                PositionHolder holder = (PositionHolder) this.payload;
                ObservableValue sizeState = holder.sizeState;
                // Returns the layout reference's value only when the packed size differs from the
                // constant 9205357640488583168L and SizeValue.isEmpty rejects it; otherwise the
                // result is null.
                if (((SizeValue) sizeState.getValue()).packedValue != 9205357640488583168L && !SizeValue.isEmpty(((SizeValue) sizeState.getValue()).packedValue)) {
                    LayoutRef ref = holder.layoutRef;
                    long size = ((SizeValue) sizeState.getValue()).packedValue;
                    result = ref.value;
                }
                return result;
            }
            case 13: {
                FloatSource holder2 = (FloatSource) payload;
                // A null source reads as 0.0f rather than failing.
                return holder2 != null ? ((Number) holder2.provider.invoke()).floatValue() : 0.0f;
            }
            case 14: {
                ObserverSet holder = (ObserverSet) payload;
                // Repeats whole passes while hasPendingChanges reports more. Callbacks run while
                // the lock is held, so a nested call on the same thread re-enters the lock, finds
                // sending set and skips, and the same observers are never dispatched twice at
                // once.
                do {
                    synchronized (holder.lock) {
                        if (!holder.sending) {
                            holder.sending = true;
                            try {
                                ObjectVector scopes = holder.observers;
                                Object[] slots = scopes.content;
                                int count = scopes.size;
                                for (int index = 0; index < count; index++) {
                                    Object obj = slots[index];
                                    ObservedScope entry = (ObservedScope) obj;
                                    ScatterSet2 set2 = entry.changed;
                                    Function1 callback = entry.onChanged;
                                    Object[] keys = set2.elements;
                                    long[] ctrl = set2.metadata;
                                    // Metadata is read in 8-byte groups, one control byte per
                                    // slot, and last is the index of the final group, ctrl.length
                                    // - 2.
                                    int last = ctrl.length - 2;
                                    if (last >= 0) {
                                        int group = 0;
                                        while (true) {
                                            long bits = ctrl[group];
                                            // Skips a group whose eight control bytes all have the
                                            // high bit set and the low bit clear, since none of
                                            // them marks a full slot.
                                            if ((~bits << 7 & bits & 0x8080808080808080L) != 0x8080808080808080L) {
                                                // iter is 8 for each group before last and 7 for the
                                                // last one. With last 1, group 0 gives ~(-1) >>> 31
                                                // = 0, so 8; group 1 gives ~0 >>> 31 = 1, so 7.
                                                int iter = 8 - (~(group - last) >>> 31);
                                                for (int slot = 0; slot < iter; slot++) {
                                                    // A control byte below 128 marks a full slot, whose
                                                    // element sits at index group * 8 + slot.
                                                    if ((bits & 255) < 128) {
                                                        Object key = keys[(group << 3) + slot];
                                                        callback.invoke(key);
                                                    }
                                                    bits >>= 8;
                                                }
                                                if (iter != 8) break;
                                            }
                                            if (group == last) break;
                                            group++;
                                        }
                                    }
                                    // Each observer's changed set is emptied after its keys are
                                    // delivered, so a later pass sees only changes made since.
                                    set2.clear();
                                }
                            } finally {
                                // Resetting in finally lets later passes run even when a callback
                                // throws.
                                holder.sending = false;
                            }
                        }
                    }
                } while (holder.hasPendingChanges());
                return Unit.INSTANCE;
            }
            case 15: {
                SlotState state = ((LayoutStateProvider) payload).getState();
                TreeNode owner = state.root;
                int count = ((ObjectVector) ((ChildList) owner.getChildren()).items).size;
                // Acts only when the child count differs from the recorded one. It flags every
                // slot info dirty with the same control-byte scan as above, then requests a
                // remeasure.
                if (state.lastChildCount != count) {
                    ScatterMap2 slots = state.slots;
                    Object[] values = slots.values;
                    long[] ctrl = slots.metadata;
                    int last = ctrl.length - 2;
                    if (last >= 0) {
                        int group = 0;
                        while (true) {
                            long bits = ctrl[group];
                            if ((~bits << 7 & bits & 0x8080808080808080L) != 0x8080808080808080L) {
                                int iter = 8 - (~(group - last) >>> 31);
                                for (int slot = 0; slot < iter; slot++) {
                                    if ((bits & 255) < 128) {
                                        Object value2 = values[(group << 3) + slot];
                                        SlotInfo info2 = (SlotInfo) value2;
                                        info2.dirty = true;
                                    }
                                    bits >>= 8;
                                }
                                if (iter != 8) break;
                            }
                            if (group == last) break;
                            group++;
                        }
                    }
                    // Remeasure, or lookahead remeasure with a lookahead root, is requested only
                    // if none is already pending.
                    if (owner.lookaheadRoot != null) {
                        if (!owner.measureDelegate.measurePending) {
                            TreeNode.requestLookaheadRemeasure(owner, false, 7);
                        }
                    } else if (!owner.isMeasurePending()) {
                        TreeNode.requestRemeasure(owner, false, 7);
                    }
                }
                return Unit.INSTANCE;
            }
            // Drops the cached layout, then invalidates semantics, measurement and drawing in that
            // order, and returns TRUE.
            case 16: {
                TextLayoutNode node = (TextLayoutNode) payload;
                node.layoutCache = null;
                NodeUtils.invalidateSemantics(node);
                NodeInvalidator.invalidateMeasure(node);
                NodeInvalidator.invalidateDraw(node);
                return Boolean.TRUE;
            }
            case 17: {
                RemoteAction action = (RemoteAction) payload;
                PendingIntent actionIntent = action.getActionIntent();
                try {
                    ActivityOptions options = ActivityOptions.makeBasic();
                    // The background activity start mode sent with the intent depends on whether
                    // the device runs API level 36 or higher.
                    if (Build.VERSION.SDK_INT >= 36) {
                        options.setPendingIntentBackgroundActivityStartMode(4);
                    } else {
                        options.setPendingIntentBackgroundActivityStartMode(1);
                    }
                    actionIntent.send(options.toBundle());
                } catch (PendingIntent.CanceledException e) {
                    // A cancelled intent is only logged, and the action still completes with Unit.
                    Log.e("TextClassification", "error sending pendingIntent: " + actionIntent + " error: " + e);
                }
                return Unit.INSTANCE;
            }
            case 18: {
                BaseNode node = (HandleNode) payload;
                // A detached node reports Bounds.EMPTY instead of computing bounds.
                return node.isAttached ? Geometry.boundsOf(node) : Bounds.EMPTY;
            }
            case 19: {
                Config config = ((InputHost) this.payload).view;
                // Wraps the host's view in a BaseInputConnection with fullEditor set to false.
                return new BaseInputConnection(config, false);
            }
            case 20:
                return PackedOffset.box(((OffsetSource) payload).currentOffset());
            // Repeats the kind-16 invalidation sequence for a TextStringNode.
            case 21: {
                TextStringNode node2 = (TextStringNode) payload;
                node2.layoutCache = null;
                NodeUtils.invalidateSemantics(node2);
                NodeInvalidator.invalidateMeasure(node2);
                NodeInvalidator.invalidateDraw(node2);
                return Boolean.TRUE;
            }
            case 22: {
                ToggleNode holder3 = (ToggleNode) payload;
                // Passes the opposite of the current checked value to onToggle; checked itself is
                // not changed here.
                holder3.onToggle.invoke(!holder3.checked);
                return Unit.INSTANCE;
            }
            case 23: {
                SignalHolder holder4 = (SignalHolder) payload;
                Unit unit2 = Unit.INSTANCE;
                holder4.signal.setValue(unit2);
                return unit2;
            }
            // Kind 24 and every kind not listed above fall out of the switch and reset the
            // holder's state to null.
            default:
        }
        ((ValueHolder) payload).state.setValue(null);
        return Unit.INSTANCE;
    }
}
