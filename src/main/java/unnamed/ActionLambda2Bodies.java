/*
 * Runs one of several callback bodies, chosen by the kind byte, using the two captured objects in
 * first and second and the argument p. A caller constructs the object with a kind, assigns first
 * and second through the public fields, and then invokes it. Each case casts those fields and p to
 * the types it expects. Some cases update state, launch coroutines on a captured scope, or append
 * composable entries to a builder. Others register something, then return a new object that
 * carries the captured references. A kind outside the switch throws IllegalStateException.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

// Kinds 0 to 26 of ActionLambda2: Compose text-selection, scroll, lifecycle, saved-state and typeface
// internals whose classes are not mapped yet.
public final class ActionLambda2Bodies implements Function1 {
    /**
     * Set once in the constructor, so a given instance runs the same case on every invoke.
     */
    public final byte kind;
    /**
     * First captured value, whose type depends on kind: a Session for 0, a Thread for 24, a
     * ZoomState for 26, and so on. It must be assigned before invoke, because the constructor
     * leaves it null.
     */
    public Object first;
    /**
     * Second captured value, cast per kind like first. Some cases accept null here: a null
     * Throwable in case 0, a null BooleanProvider in case 7, a null label in case 18.
     */
    public Object second;

    /**
     * The result is Unit for every kind except 1, 2 and 19 to 23. Those kinds return the restored
     * value or a newly built holder of their captured references.
     */
    @Override // unnamed.Callback
    public final Object invoke(Object p) {
        // The kind value fixes which types the casts below expect. A mismatched first, second or p
        // fails with ClassCastException inside that case.
        switch (this.kind) {
            // Records how a session ended: second is an earlier failure, and p is the completion
            // cause. If there is an earlier failure, it is kept and the completion cause is
            // attached to it as suppressed. With no earlier failure, the stored error is null even
            // when p is not null.
            case 0:
                Session session = (Session) this.first;
                Throwable th = (Throwable) this.second;
                Throwable th2 = (Throwable) p;
                Object obj = session.lock;
                // Holding session.lock makes the error write and the state change one step,
                // relative to other code that locks the same object.
                synchronized (obj) {
                    if (th != null) {
                        if (th2 != null) {
                            // A cancellation is not treated as a real cause, so it is never
                            // attached as suppressed.
                            if (th2 instanceof CancellationException) {
                                th2 = null;
                            }
                            if (th2 != null) {
                                CoroutineHelpers.addSuppressed(th, th2);
                            }
                        }
                    } else {
                        th = null;
                    }
                    // The error is stored before the flow moves to ShutDown. Under the lock,
                    // anything that sees ShutDown also finds the matching error.
                    session.error = th;
                    MutableStateFlow resultHolder = session.stateFlow;
                    SessionState sessionState = SessionState.ShutDown;
                    resultHolder.getClass();
                    resultHolder.updateState(null, sessionState);
                }
                return Unit.INSTANCE;
            // Lifecycle setup: wraps the observer holder in a LifecycleWatcher and adds it to the
            // host's lifecycle, when both host and lifecycle exist. The returned ResultBundle of
            // kind 3 carries the host, the watcher and the holder.
            case 1:
                LifecycleHost lifecycleHost = (LifecycleHost) this.first;
                ObserverHolder observerHolder = (ObserverHolder) this.second;
                ScopeMarker DisposableEffect = (ScopeMarker) p;
                LifecycleWatcher lifecycleWatcher = new LifecycleWatcher((byte) 0);
                lifecycleWatcher.target = observerHolder;
                // The store-store fence keeps the target write ordered before later stores that
                // hand the watcher to other code. The same pattern follows every field setup in
                // this class.
                VarHandle.storeStoreFence();
                if (lifecycleHost != null) {
                    LifecycleTracker lifecycleTracker = lifecycleHost.lifecycle();
                    if (lifecycleTracker != null) {
                        lifecycleTracker.addObserver(lifecycleWatcher);
                    }
                }
                // With no host there is nothing to observe, so the holder is set straight to the
                // ON_RESUME value and dispatched once. A host whose lifecycle() returns null gets
                // neither path.
                if (lifecycleHost == null) {
                    observerHolder.getClass();
                    observerHolder.state = LifecycleEvent.ON_RESUME.value();
                    observerHolder.dispatch();
                }
                ResultBundle resultBundle = new ResultBundle((byte) 3);
                resultBundle.first = lifecycleHost;
                resultBundle.second = lifecycleWatcher;
                resultBundle.third = observerHolder;
                VarHandle.storeStoreFence();
                return resultBundle;
            // Restores saved state by running a BundleRestorer over the incoming Bundle and the
            // restore holder against the owner, and returns its result.
            case 2:
                SavedStateOwner savedStateOwner = (SavedStateOwner) this.first;
                RestoreHolder restoreHolder = (RestoreHolder) this.second;
                Bundle bundle = (Bundle) p;
                // getClass on a null reference throws NullPointerException, so these two lines
                // reject a null bundle or holder before anything is built.
                bundle.getClass();
                restoreHolder.getClass();
                return new BundleRestorer(bundle, restoreHolder).restore(savedStateOwner);
            // Publishes a StateChange that pairs the captured previous StateRef with the new one
            // in p to the view-model owner's state.
            case 3:
                ViewModelOwner viewModelOwner = (ViewModelOwner) this.first;
                StateRef stateRef = (StateRef) this.second;
                StateRef stateRef2 = (StateRef) p;
                StateChange stateChange = new StateChange();
                stateChange.previous = stateRef;
                stateChange.current = stateRef2;
                VarHandle.storeStoreFence();
                viewModelOwner.state.setValue(stateChange);
                return Unit.INSTANCE;
            // Forwards a scroll event. The delta is wrapped with toOffset(1, …) for a Horizontal
            // controller and toOffset(2, …) for any other orientation. It is then combined with a
            // sign of -1 for an inverted event or 1 otherwise, and passed to dispatch with 1 as
            // the first argument.
            case 4:
                ScrollDispatcher scrollDispatcher = (ScrollDispatcher) this.first;
                ScrollController scrollController = (ScrollController) this.second;
                ScrollEvent scrollEvent = (ScrollEvent) p;
                float f = scrollEvent.inverted ? -1.0f : 1.0f;
                scrollDispatcher.dispatch(1, OffsetFormatter.combine(f, scrollController.orientation == ScrollAxis.Horizontal ? OffsetFormatter.toOffset(1, scrollEvent.delta) : OffsetFormatter.toOffset(2, scrollEvent.delta)));
                return Unit.INSTANCE;
            // Starts a CaptureAction for the new text on the captured scope. UNDISPATCHED makes
            // the coroutine begin on the calling thread and run until its first suspension before
            // this returns.
            case 5:
                CoroutineScope taskScope = (CoroutineScope) this.first;
                ContentHolder contentHolder = (ContentHolder) this.second;
                TextContent textContent = (TextContent) p;
                BuildersKt.launch(taskScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED, new CaptureAction(contentHolder, textContent, null, (byte) 1));
                return Unit.INSTANCE;
            // The controller's selection is updated before the callback runs, so the callback sees
            // the controller already holding the new range.
            case 6:
                TextController textController = (TextController) this.first;
                Function1 callback = (Function1) this.second;
                SelectionRange selectionRange = (SelectionRange) p;
                textController.updateSelection(selectionRange);
                callback.invoke(selectionRange);
                return Unit.INSTANCE;
            // Runs the producer first, then decides about closing the handle from p. A provider
            // that returns false keeps the handle open.
            case 7:
                Function0 producer = (Function0) this.first;
                BooleanProvider booleanProvider = (BooleanProvider) this.second;
                ScopeHandle EffectOnLaunch = (ScopeHandle) p;
                producer.invoke();
                // Without a condition the handle is always closed.
                if (booleanProvider != null ? ((Boolean) booleanProvider.invoke()).booleanValue() : true) {
                    EffectOnLaunch.close();
                }
                return Unit.INSTANCE;
            // Rebuilds the text context menu. The menu is reset to EMPTY, and then a Copy item is
            // added, enabled by canCopy. A Select All item follows, enabled only while some item
            // in the current range is not fully selected. Each item gets BooleanProvider objects
            // of different kinds, bound to the controller. The menu is reset to EMPTY again at the
            // end.
            case 8:
                TextController textController2 = (TextController) this.first;
                Context context = (Context) this.second;
                MenuHolder menuHolder = (MenuHolder) p;
                MenuItemRef menuItemRef = menuHolder.menu;
                EmptyState emptyState = EmptyState.EMPTY;
                menuItemRef.setState(emptyState);
                MenuAction copyAction = MenuAction.Copy;
                boolean canCopy = textController2.canCopy();
                BooleanProvider copyHandler = new BooleanProvider((byte) 7);
                copyHandler.target = textController2;
                VarHandle.storeStoreFence();
                Flags.apply(menuHolder, context, copyAction, canCopy, null, copyHandler);
                MenuAction menuAction = MenuAction.SelectAll;
                SelectionState selectionState = textController2.selectionState;
                List<Item> listM = selectionState.itemsIn(textController2.currentRange());
                // True when every non-empty item is already fully selected.
                boolean allSelected;
                check: {
                    // An empty item list skips the loop and counts as all selected, so Select All
                    // is disabled.
                    if (!listM.isEmpty()) {
                        int size = listM.size();
                        for (int i = 0; i < size; i++) {
                            Item item = listM.get(i);
                            TextContent itemContent = item.content();
                            // Items with empty text are skipped, so a range that holds only empty
                            // items also counts as all selected.
                            if (itemContent.text.length() != 0) {
                                SelectionRange range = (SelectionRange) selectionState.rangeMap().get(item.key);
                                // An item is fully selected when its range spans exactly its text
                                // length. For text of length 5, offsets 2 and 7 pass, while
                                // offsets 2 and 6 (a span of 4) fail. An item with no range also
                                // fails.
                                if (range == null || Math.abs(range.start.offset - range.end.offset) != itemContent.text.length()) {
                                    allSelected = false;
                                    break check;
                                }
                            }
                        }
                    }
                    allSelected = true;
                }
                boolean notAllSelected = !allSelected;
                BooleanProvider selectAllCheck = new BooleanProvider((byte) 8);
                selectAllCheck.target = textController2;
                VarHandle.storeStoreFence();
                BooleanProvider selectAllHandler = new BooleanProvider((byte) 9);
                selectAllHandler.target = textController2;
                VarHandle.storeStoreFence();
                Flags.apply(menuHolder, context, menuAction, notAllSelected, selectAllCheck, selectAllHandler);
                menuHolder.menu.setState(emptyState);
                return Unit.INSTANCE;
            // Appends one composable entry to the builder, backed by an ActionHolder1 of kind 10
            // that carries the module holder and the producer.
            case 9:
                ModuleHolder moduleHolder = (ModuleHolder) this.first;
                Function0 producer2 = (Function0) this.second;
                ComposeBuilder rememberFlowWithLifecycle = (ComposeBuilder) p;
                rememberFlowWithLifecycle.getClass();
                ActionHolder1 composableLambdaInstance = new ActionHolder1((byte) 10);
                composableLambdaInstance.first = moduleHolder;
                composableLambdaInstance.second = producer2;
                VarHandle.storeStoreFence();
                rememberFlowWithLifecycle.entries.add(new ComposableEntry(301161233, true, composableLambdaInstance));
                return Unit.INSTANCE;
            // Appends two entries in order: first producer3 wrapped in an ActionHolder2 of kind
            // 12, then producer4 in kind 13. The order of the add calls is the order they take in
            // entries.
            case 10:
                Function0 producer3 = (Function0) this.first;
                Function0 producer4 = (Function0) this.second;
                ComposeBuilder rememberFlowWithLifecycle2 = (ComposeBuilder) p;
                rememberFlowWithLifecycle2.getClass();
                ActionHolder2 composableLambdaInstance2 = new ActionHolder2((byte) 12);
                composableLambdaInstance2.first = producer3;
                VarHandle.storeStoreFence();
                rememberFlowWithLifecycle2.entries.add(new ComposableEntry(2116648722, true, composableLambdaInstance2));
                ActionHolder2 composableLambdaInstance3 = new ActionHolder2((byte) 13);
                composableLambdaInstance3.first = producer4;
                VarHandle.storeStoreFence();
                rememberFlowWithLifecycle2.entries.add(new ComposableEntry(1948312201, true, composableLambdaInstance3));
                return Unit.INSTANCE;
            // Places the preview frame at (0, 0) on the camera frame's layer.
            case 11:
                PreviewFrame previewFrame = (PreviewFrame) this.first;
                CameraFrame cameraFrame = (CameraFrame) this.second;
                FrameRenderer.placeAt((FrameRenderer) p, previewFrame, 0, 0, cameraFrame.layer, 4);
                return Unit.INSTANCE;
            // Calls the two-argument callback with the item's current key value and the source's
            // transform applied to the item.
            case 12:
                BiCallback biCallback = (BiCallback) this.first;
                ItemSource itemSource = (ItemSource) this.second;
                ItemState itemState = (ItemState) p;
                biCallback.invoke(itemState.keyState.getValue(), itemSource.transform.invoke(itemState.item));
                return Unit.INSTANCE;
            // Merges up to four style parts from the item source into one value. The first part is
            // taken whenever present, and the second, third and fourth only when mask bits 1, 2
            // and 4 are set. Each part is combined onto the running result. For mask 5 the result
            // is first.combine(second), then combine(null), then combine(fourth).
            case 13:
                ItemRange itemRange = (ItemRange) this.first;
                ItemStateBits itemStateBits = ((SideMask) this.second).bits;
                ItemListenerBox itemListenerBox = (ItemListenerBox) p;
                ItemSource2 itemSource2 = (ItemSource2) itemRange.source;
                // current() is called again for each part rather than cached. A part is read only
                // when its bit is set, and a null current() leaves that part null.
                ItemFlags itemFlagsA = itemSource2.current();
                ItemValue firstValue = itemFlagsA != null ? itemFlagsA.first : null;
                ItemValue secondValue = null;
                if ((itemStateBits.value() & 1) != 0) {
                    ItemFlags itemFlagsA2 = itemSource2.current();
                    if (itemFlagsA2 != null) {
                        secondValue = itemFlagsA2.second;
                    }
                }
                // combine is called even when the incoming part is null. A null running value
                // simply passes the next part through unchanged.
                if (firstValue != null) {
                    secondValue = firstValue.combine(secondValue);
                }
                ItemValue thirdValue = null;
                if ((itemStateBits.value() & 2) != 0) {
                    ItemFlags itemFlagsA3 = itemSource2.current();
                    if (itemFlagsA3 != null) {
                        thirdValue = itemFlagsA3.third;
                    }
                }
                if (secondValue != null) {
                    thirdValue = secondValue.combine(thirdValue);
                }
                ItemValue fourthValue = null;
                if ((itemStateBits.value() & 4) != 0) {
                    ItemFlags itemFlagsA4 = itemSource2.current();
                    if (itemFlagsA4 != null) {
                        fourthValue = itemFlagsA4.fourth;
                    }
                }
                Object value2 = thirdValue != null ? thirdValue.combine(fourthValue) : fourthValue;
                ItemStore itemStore = new ItemStore();
                TextContent listenerContent = itemListenerBox.content;
                ActionLambda3 actionLambda3 = new ActionLambda3((byte) 24);
                actionLambda3.first = itemStore;
                actionLambda3.second = itemRange;
                actionLambda3.third = value2;
                VarHandle.storeStoreFence();
                // The listener content is mapped through an ActionLambda3 of kind 24 carrying a
                // fresh ItemStore, the range and the merged value. The result replaces
                // transformed.
                itemListenerBox.transformed = listenerContent.map(actionLambda3);
                return Unit.INSTANCE;
            // Clips the collector to the outline of the clamped range. This happens only when the
            // composer's text equals the text of the current layout context, so a layout built for
            // other text is not used.
            case 14:
                ItemListComposer itemListComposer = (ItemListComposer) this.first;
                ItemRange itemRange2 = (ItemRange) this.second;
                Collector collector = (Collector) p;
                TextContent composerText = itemListComposer.text;
                ItemContext currentContext = (ItemContext) itemListComposer.styleProvider.getValue();
                ItemPayload itemPayload = null;
                if (Objects2.areEqual(composerText, currentContext != null ? currentContext.input.text : null)) {
                    ItemContext value3 = (ItemContext) itemListComposer.styleProvider.getValue();
                    if (value3 != null) {
                        LineLayout lineLayout = value3.lines;
                        // A null clamped range leaves itemPayload null, and the collector is then
                        // left untouched.
                        ItemRange itemRangeClampToLimit = ItemListComposer.clampToLimit(itemRange2, value3);
                        if (itemRangeClampToLimit != null) {
                            int i2 = itemRangeClampToLimit.end;
                            int i3 = itemRangeClampToLimit.start;
                            itemPayload = value3.pathFor(i3, i2);
                            ItemMetrics itemMetricsB = value3.cursorRect(i3);
                            // end - 1 is the last character inside the range, because end is
                            // exclusive.
                            int i4 = i2 - 1;
                            ItemMetrics itemMetricsB2 = value3.cursorRect(i4);
                            // The smaller of the two left edges is used only when the first and
                            // last characters are on the same line. A range that spans lines moves
                            // the path by 0 horizontally.
                            float f2 = lineLayout.lineOf(i3) == lineLayout.lineOf(i4) ? Math.min(itemMetricsB2.left, itemMetricsB.left) : 0.0f;
                            float top = itemMetricsB.top;
                            // Packs (-x, -y) into one long: x in the high 32 bits, y in the low 32 bits.
                            itemPayload.translate(((long) Float.floatToRawIntBits(f2) << 32
                                    | Float.floatToRawIntBits(top) & 0xffffffffL) ^ 0x8000000080000000L);
                        }
                    }
                }
                ValueHolder valueHolder = null;
                if (itemPayload != null) {
                    valueHolder = new ValueHolder();
                    valueHolder.value = itemPayload;
                    VarHandle.storeStoreFence();
                }
                // With no path, neither shape nor clip is set, so the collector keeps whatever it
                // had.
                if (valueHolder != null) {
                    collector.setShape(valueHolder);
                    collector.setClip(true);
                }
                return Unit.INSTANCE;
            // Places frames from two optional lists. The first list has fixed packed offsets. The
            // second has producers that are invoked at placement time, and a null producer means
            // offset 0. A null list is skipped.
            case 15:
                ArrayList arrayList = (ArrayList) this.first;
                ArrayList arrayList2 = (ArrayList) this.second;
                FrameRenderer frameRenderer = (FrameRenderer) p;
                if (arrayList != null) {
                    int size2 = arrayList.size();
                    for (int i5 = 0; i5 < size2; i5++) {
                        ValuePair pair = (ValuePair) arrayList.get(i5);
                        FrameRenderer.placeAtOffset(frameRenderer, (PreviewFrame) pair.first, ((PackedOffset) pair.second).packed);
                    }
                }
                if (arrayList2 != null) {
                    int size3 = arrayList2.size();
                    for (int i6 = 0; i6 < size3; i6++) {
                        ValuePair pair2 = (ValuePair) arrayList2.get(i6);
                        PreviewFrame frame = (PreviewFrame) pair2.first;
                        Function0 offsetProducer = (Function0) pair2.second;
                        FrameRenderer.placeAtOffset(frameRenderer, frame, offsetProducer != null ? ((PackedOffset) offsetProducer.invoke()).packed : 0L);
                    }
                }
                return Unit.INSTANCE;
            // Scale X and Y both come from the first source's animated value, and alpha comes from
            // the second source.
            case 16:
                ValueSource valueSource = (ValueSource) this.first;
                ValueSource valueSource2 = (ValueSource) this.second;
                Collector collector2 = (Collector) p;
                collector2.setScaleX(((Number) valueSource.animatedValue.getValue()).floatValue());
                collector2.setScaleY(((Number) valueSource.animatedValue.getValue()).floatValue());
                collector2.setAlpha(((Number) valueSource2.animatedValue.getValue()).floatValue());
                return Unit.INSTANCE;
            // The drag state stores the snapped value when snapping is on. onChange receives the
            // raw value, so the two can differ. For example, a raw 0.47 that snaps to 0.5 stores
            // 0.5 but reports 0.47.
            case 17:
                DragState dragState = (DragState) this.first;
                SliderState sliderState = (SliderState) this.second;
                float fFloatValue = ((Float) p).floatValue();
                float snapped = dragState.snapping ? dragState.snap(fFloatValue) : fFloatValue;
                dragState.valueState.setFloat(snapped);
                sliderState.onChange.invoke(FloatValues.wrap(fFloatValue));
                return Unit.INSTANCE;
            // Applies the label in every case. The secondary key is set only when the second
            // string is not null.
            case 18:
                String str = (String) this.first;
                String str2 = (String) this.second;
                PropertyReceiver receiver = (PropertyReceiver) p;
                receiver.getClass();
                SemanticsProps.applyLabel(receiver, str);
                if (str2 != null) {
                    PropertyKey propertyKey = SemanticsKeys.secondaryKey;
                    PropertyRef property = SemanticsProps.properties[1];
                    propertyKey.getClass();
                    receiver.set(propertyKey, str2);
                }
                return Unit.INSTANCE;
            // Starts ActionDispatcher2Holder for the preview source on the scope, running it
            // undispatched up to its first suspension, and returns an ActionResult of kind 1.
            case 19:
                CoroutineScope taskScope2 = (CoroutineScope) this.first;
                PreviewSource previewSource = (PreviewSource) this.second;
                ScopeMarker DisposableEffect2 = (ScopeMarker) p;
                BuildersKt.launch(taskScope2, EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED, new ActionDispatcher2Holder(previewSource, null));
                return new ActionResult((byte) 1);
            // Registers nothing at setup. It only returns a ResultFlag of kind 7 that holds the
            // preview source and the resolver.
            case 20:
                PreviewSource previewSource2 = (PreviewSource) this.first;
                SessionResolver sessionResolver = (SessionResolver) this.second;
                ScopeMarker DisposableEffect3 = (ScopeMarker) p;
                ResultFlag resultFlag = new ResultFlag((byte) 7);
                resultFlag.first = previewSource2;
                resultFlag.second = sessionResolver;
                VarHandle.storeStoreFence();
                return resultFlag;
            // Adds the listener to the source's sessionListeners, then returns a ResultFlag of
            // kind 6 that holds the same source and listener.
            case 21:
                PreviewSource previewSource3 = (PreviewSource) this.first;
                SessionListener sessionListener = (SessionListener) this.second;
                ScopeMarker DisposableEffect4 = (ScopeMarker) p;
                previewSource3.sessionListeners.add(sessionListener);
                ResultFlag resultFlag2 = new ResultFlag((byte) 6);
                resultFlag2.first = previewSource3;
                resultFlag2.second = sessionListener;
                VarHandle.storeStoreFence();
                return resultFlag2;
            // Records the current thread and registers a HandlerWrapper around an ActionLambda2 of
            // kind 24. Through case 24, that lets later work run inline when it arrives on this
            // thread and be launched on the scope otherwise. Returns an ActionResult2 of kind 9
            // that holds the host.
            case 22:
                ExposureHost exposureHost = (ExposureHost) this.first;
                CoroutineScope taskScope3 = (CoroutineScope) this.second;
                ScopeMarker DisposableEffect5 = (ScopeMarker) p;
                Thread threadCurrentThread = Thread.currentThread();
                ActionLambda2 actionLambda2 = new ActionLambda2((byte) 24);
                actionLambda2.first = threadCurrentThread;
                actionLambda2.second = taskScope3;
                VarHandle.storeStoreFence();
                HandlerWrapper listener = new HandlerWrapper(actionLambda2);
                ((ExposureController) exposureHost).registerHandler(listener);
                ActionResult2 actionResult2 = new ActionResult2((byte) 9);
                actionResult2.target = exposureHost;
                VarHandle.storeStoreFence();
                return actionResult2;
            // Adds the value source to the preview source's valueSources, then returns a
            // ResultFlag of kind 8 that holds both.
            case 23:
                PreviewSource previewSource4 = (PreviewSource) this.first;
                ValueSource valueSource3 = (ValueSource) this.second;
                ScopeMarker DisposableEffect6 = (ScopeMarker) p;
                previewSource4.valueSources.add(valueSource3);
                ResultFlag resultFlag3 = new ResultFlag((byte) 8);
                resultFlag3.first = previewSource4;
                resultFlag3.second = valueSource3;
                VarHandle.storeStoreFence();
                return resultFlag3;
            case 24:
                Thread thread = (Thread) this.first;
                CoroutineScope taskScope4 = (CoroutineScope) this.second;
                Function0 producer5 = (Function0) p;
                // Runs inline on the registering thread, otherwise hands the work to the scope.
                if (thread == Thread.currentThread()) {
                    producer5.invoke();
                } else {
                    // DEFAULT start schedules the work through the scope's dispatcher instead of
                    // running it before launch returns.
                    BuildersKt.launch(taskScope4, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RunnableAction(producer5, null, (byte) 0));
                }
                return Unit.INSTANCE;
            // Updates the typeface cache under the primary lock. A cacheable result is put under
            // its request, replacing any earlier entry. A non-cacheable result removes the
            // request's entry, so a stale result is not kept.
            case 25:
                SessionHolder sessionHolder = (SessionHolder) this.first;
                TypefaceRequest typefaceRequest = (TypefaceRequest) this.second;
                TypefaceResult typefaceResult = (TypefaceResult) p;
                Object obj2 = sessionHolder.primary;
                synchronized (obj2) {
                    if (typefaceResult.cacheable) {
                        Object obj3 = sessionHolder.secondary;
                        TypefaceResult typefaceResult2 = (TypefaceResult) ((CacheMap) obj3).put(typefaceRequest, typefaceResult);
                    } else {
                        Object obj4 = sessionHolder.secondary;
                        TypefaceResult typefaceResult3 = (TypefaceResult) ((CacheMap) obj4).remove(typefaceRequest);
                    }
                }
                return Unit.INSTANCE;
            // Takes the pending zoom delta and resets it to 0 before passing it on. A pending 0.3
            // is handed over once, and a call with no new input passes 0.
            case 26:
                ZoomState zoomState = (ZoomState) this.first;
                ActionLambda3 actionLambda32 = (ActionLambda3) this.second;
                ((Long) p).getClass();
                float f3 = zoomState.pendingDelta;
                zoomState.pendingDelta = 0.0f;
                actionLambda32.invoke(f3);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("Unknown kind " + this.kind);
        }
    }

    /**
     * Only the kind is set. Kinds that read first or second need those fields assigned before
     * invoke.
     */
    public ActionLambda2Bodies(byte b) {
        this.kind = b;
    }
}
