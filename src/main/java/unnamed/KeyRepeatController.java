/*
 * Tracks press gestures for one node from two pointer paths and from keys, and runs callback when
 * a press completes. onPointerEvent drives one press state (anchor, anchorJob, pendingJob and the
 * anchor flags), which commitAnchor or reset(true) closes. onPointerInput drives a parallel state
 * (primaryPointer, primaryJob, secondaryJob and their flags), which commitPrimary or reset(false)
 * closes. On the Main pass each path picks up a new press, times it against the previous committed
 * press using doubleTapTimeout, and finishes it on release; on the Final pass it drops the press
 * when another change is in a disqualifying state. Keys keep one launched job per key id in
 * pressedKeys, cancelled on key up or all at once by clearAll.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Job;
import android.view.KeyEvent;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;

public final class KeyRepeatController extends RepeatControllerBase {
    /**
     * With callback null, onAttach adds no action, presses launch no job, a kind-2 input does not
     * fire, and onKeyDown tracks nothing and returns false.
     */
    public Function0 callback;
    public IndirectPointerInputChange anchor;
    public Job anchorJob;
    public boolean anchorAccepted;
    public boolean anchorPending;
    public boolean anchorDeferred;
    /**
     * Uptime of the last committed anchor press, or -1 after reset(true); commitAnchor stores it
     * and does not clear it, so the next press can be timed against it.
     */
    public long anchorTime;
    public Job pendingJob;
    public ItemEntry primaryPointer;
    public Job primaryJob;
    public Job secondaryJob;
    public boolean secondaryCommitted;
    public boolean primaryCommitted;
    /**
     * Plays the role of anchorTime for the onPointerInput path: commitPrimary sets it and
     * reset(false) returns it to -1.
     */
    public long lastSecondaryTime;
    /**
     * Jobs launched by onKeyDown, keyed by NodeUtils.toKeyId, at most one per key id; onKeyUp
     * removes an entry and clearAll cancels and drops them all.
     */
    public LongKeyMap pressedKeys;
    public LongKeyMap releasedKeys;
    /**
     * Label passed with the long-click semantics action.
     */
    public String sessionId;
    public boolean secondaryPending;
    /**
     * When true, a kind-2 firing on the onPointerInput path also calls FeedbackHandler.perform(0).
     */
    public boolean useRepeat;

    /**
     * Publishes callback as the long-click semantics action, labelled with sessionId and backed by
     * a RecordingTask whose target is this controller; nothing is added while callback is null.
     */
    @Override // unnamed.RepeatControllerBase
    public final void onAttach(SemanticsBuilder semanticsBuilder) {
        if (this.callback == null) {
            return;
        }
        String str = this.sessionId;
        RecordingTask recordingTask = new RecordingTask((byte) 12);
        recordingTask.target = this;
        // The fence orders the target write before the task is handed to the semantics builder.
        VarHandle.storeStoreFence();
        PropertyRef[] properties = SemanticsProperties.properties;
        semanticsBuilder.set(SemanticsKeys.LONG_CLICK_ACTION, new SemanticsActionSpec(str, recordingTask));
    }

    /**
     * Only the onPointerEvent state is cleared here; the onPointerInput state and the key jobs
     * stay.
     */
    @Override // unnamed.RepeatControllerBase
    public final void onReset() {
        reset(true);
    }

    /**
     * onDispose and onStop both cancel and forget every key job through clearAll.
     */
    @Override // unnamed.RepeatControllerBase
    public final void onDispose() {
        clearAll();
    }

    @Override // unnamed.RepeatControllerBase
    public final void onStop() {
        clearAll();
    }

    @Override // unnamed.RepeatControllerBase
    public final void onPointerEvent(PointerEventData pointerEventData, DispatcherTags dispatcherTags) {
        ArrayList list = (ArrayList) pointerEventData.changes;
        // beginPass runs before anything else on every pass, the Final pass included.
        beginPass();
        // The holder node is created and published the first time an event arrives while active;
        // later events find singletonHolder set and skip this.
        if (this.active && this.singletonHolder == null) {
            HolderNode holder = new HolderNode();
            holder.owner = this;
            // The fence orders the owner write before publish makes the node reachable.
            VarHandle.storeStoreFence();
            publish(holder);
            this.singletonHolder = holder;
        }
        if (dispatcherTags == DispatcherTags.Main) {
            // With no press in progress, the loop looks for the first change that has just gone
            // down, meaning not pressed before and pressed now.
            if (this.anchor == null) {
                int size = list.size();
                int i = 0;
                while (true) {
                    if (i >= size) {
                        i = -1;
                        break;
                    }
                    IndirectPointerInputChange indirectPointerInputChange = (IndirectPointerInputChange) list.get(i);
                    if (!indirectPointerInputChange.previousPressed && indirectPointerInputChange.pressed) {
                        break;
                    } else {
                        i++;
                    }
                }
                // No new down in this event means nothing starts.
                if (i < 0) {
                    return;
                }
                IndirectPointerInputChange indirectPointerInputChange2 = (IndirectPointerInputChange) list.get(i);
                indirectPointerInputChange2.isConsumed = true;
                this.anchor = indirectPointerInputChange2;
                // When inactive, the down is still consumed and stored as anchor, but no timing or
                // job starts.
                if (!this.active) {
                    return;
                }
                Job job = this.pendingJob;
                // Without a running pendingJob there is no earlier press to pair with.
                if (job == null || !job.isActive()) {
                    this.anchorPending = false;
                } else {
                    TimeoutConfig timeoutConfig = (TimeoutConfig) NodeUtils.getConfig(this, ConfigKeys.TIMEOUT);
                    // A down within doubleTapTimeout of anchorTime is deferred and nothing else
                    // starts; e.g. anchorTime 1000, a down at 1200 and a timeout of 300 give 200 <
                    // 300. A later down cancels pendingJob and is accepted as a fresh press.
                    if (indirectPointerInputChange2.uptimeMillis - this.anchorTime < timeoutConfig.doubleTapTimeout()) {
                        this.anchorDeferred = true;
                        return;
                    }
                    this.anchorAccepted = true;
                    Job job2 = this.pendingJob;
                    if (job2 != null) {
                        job2.cancel(null);
                    }
                    this.pendingJob = null;
                    this.anchorPending = false;
                }
                beginAnchor(indirectPointerInputChange2);
                if (this.callback != null) {
                    // CancelJobsSuspend variant 1 runs as anchorJob; reset(true) and commitAnchor
                    // cancel it.
                    this.anchorJob = CoroutineBuilders.launch(getCoroutineScope(), null, null, new CancelJobsSuspend(this, null, (byte) 1), 3);
                    return;
                }
                return;
            }
            // Any change that is not a release (up now after being down before) swallows the whole
            // event; only an all-release event finishes the press, through its first change.
            if (this.anchorPending) {
                boolean z2;
                int size2 = list.size();
                int i2 = 0;
                while (true) {
                    if (i2 >= size2) {
                        z2 = false;
                        break;
                    } else if (!((IndirectPointerInputChange) list.get(i2)).previousPressed || ((IndirectPointerInputChange) list.get(i2)).pressed) {
                        z2 = true;
                        break;
                    } else {
                        i2++;
                    }
                }
                if (z2) {
                    int size3 = list.size();
                    for (int i3 = 0; i3 < size3; i3++) {
                        ((IndirectPointerInputChange) list.get(i3)).isConsumed = true;
                    }
                    return;
                }
                IndirectPointerInputChange indirectPointerInputChange4 = (IndirectPointerInputChange) list.get(0);
                indirectPointerInputChange4.isConsumed = true;
                long j = indirectPointerInputChange4.uptimeMillis;
                IndirectPointerInputChange indirectPointerInputChange5 = this.anchor;
                commitAnchor(j, indirectPointerInputChange5);
                return;
            }
            // The loop searches for a change that is consumed, was not pressed before, or is still
            // pressed.
            int size4 = list.size();
            int i4 = 0;
            while (true) {
                if (i4 >= size4) {
                    i4 = -1;
                    break;
                }
                IndirectPointerInputChange indirectPointerInputChange6 = (IndirectPointerInputChange) list.get(i4);
                if (!indirectPointerInputChange6.isConsumed && indirectPointerInputChange6.previousPressed && !indirectPointerInputChange6.pressed) {
                    i4++;
                } else {
                    break;
                }
            }
            // every change is an unconsumed release
            if (i4 < 0) {
                IndirectPointerInputChange indirectPointerInputChange7 = (IndirectPointerInputChange) list.get(0);
                indirectPointerInputChange7.isConsumed = true;
                long j2 = indirectPointerInputChange7.uptimeMillis;
                IndirectPointerInputChange indirectPointerInputChange8 = this.anchor;
                commitAnchor(j2, indirectPointerInputChange8);
                return;
            }
            // While the press is still in progress, it is cancelled when any change is consumed or
            // has moved farther than touchSlop from the anchor's position. With a slop of 8 and
            // the anchor at (100, 100), a change at (106, 108) is 10 away and cancels.
            float e = ((TimeoutConfig) NodeUtils.getConfig(this, ConfigKeys.TIMEOUT)).touchSlop();
            int size5 = list.size();
            for (int i5 = 0; i5 < size5; i5++) {
                IndirectPointerInputChange indirectPointerInputChange9 = (IndirectPointerInputChange) list.get(i5);
                long j3 = indirectPointerInputChange9.position;
                IndirectPointerInputChange indirectPointerInputChange10 = this.anchor;
                boolean z = Math.abs(OffsetFormatter.getDistance(OffsetFormatter.minus(j3, indirectPointerInputChange10.position))) > e;
                if (indirectPointerInputChange9.isConsumed || z) {
                    reset(true);
                    return;
                }
            }
            return;
        }
        // On the Final pass, once a press is live and not pending, any consumed change other than
        // the anchor object drops it.
        if (dispatcherTags == DispatcherTags.Final) {
            if (this.anchor != null && !this.anchorPending) {
                int size6 = list.size();
                for (int i6 = 0; i6 < size6; i6++) {
                    IndirectPointerInputChange indirectPointerInputChange11 = (IndirectPointerInputChange) list.get(i6);
                    if (indirectPointerInputChange11.isConsumed && indirectPointerInputChange11 != this.anchor) {
                        reset(true);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Mirrors onPointerEvent over ItemEntry input: primaryPointer holds the press, secondaryJob
     * and lastSecondaryTime time a following press, and commitPrimary or reset(false) ends it. The
     * base class handles the input first.
     */
    @Override // unnamed.RepeatControllerBase
    public final void onPointerInput(PointerInputRef pointerInputRef, DispatcherTags dispatcherTags, long j) {
        boolean z;
        super.onPointerInput(pointerInputRef, dispatcherTags, j);
        if (dispatcherTags == DispatcherTags.Main) {
            if (this.primaryPointer != null) {
                boolean z2 = true;
                if (pointerInputRef.kind != 2) {
                    z2 = false;
                }
                List list = pointerInputRef.entries;
                // An input of kind 2 fires callback at most once per press: the pending primaryJob
                // is cancelled, feedback may run, and primaryCommitted blocks a second firing.
                if (z2 && !this.primaryCommitted && this.active && this.callback != null) {
                    Job job = this.primaryJob;
                    if (job != null) {
                        job.cancel(null);
                    }
                    this.primaryJob = null;
                    Function0 function0 = this.callback;
                    if (function0 != null) {
                        function0.invoke();
                    }
                    if (this.useRepeat) {
                        ((FeedbackHandler) (FeedbackSource) NodeUtils.getConfig(this, ConfigKeys.FEEDBACK)).perform(0);
                    }
                    this.primaryCommitted = true;
                }
                // After firing, any non-released entry swallows the event; an all-released event
                // finishes the press through its first entry.
                if (this.primaryCommitted) {
                    int size = list.size();
                    int i = 0;
                    while (true) {
                        if (i >= size) {
                            z = false;
                            break;
                        } else if (!Failures.isReleased((ItemEntry) list.get(i))) {
                            z = true;
                            break;
                        } else {
                            i++;
                        }
                    }
                    if (z) {
                        int size2 = list.size();
                        for (int i2 = 0; i2 < size2; i2++) {
                            ((ItemEntry) list.get(i2)).consume();
                        }
                        return;
                    }
                    ItemEntry itemEntry = (ItemEntry) list.get(0);
                    itemEntry.consume();
                    long uptime = itemEntry.timestamp;
                    ItemEntry itemEntry2 = this.primaryPointer;
                    commitPrimary(uptime, itemEntry2);
                    return;
                }
                // i3 stays -1 only when every entry passes isReleased; that case finishes the press
                // through the first entry.
                int size3 = list.size();
                int i3 = 0;
                while (true) {
                    if (i3 >= size3) {
                        i3 = -1;
                        break;
                    } else if (!Failures.isReleased((ItemEntry) list.get(i3))) {
                        break;
                    } else {
                        i3++;
                    }
                }
                // While the press is still down, an entry whose isPressed() is true, or that
                // Failures.isTimedOut flags for time j and its uptime, drops the press.
                if (i3 >= 0) {
                    long uptime2 = toUptime(j);
                    int size4 = list.size();
                    for (int i4 = 0; i4 < size4; i4++) {
                        ItemEntry itemEntry3 = (ItemEntry) list.get(i4);
                        if (itemEntry3.isPressed() || Failures.isTimedOut(itemEntry3, j, uptime2)) {
                            reset(false);
                            return;
                        }
                    }
                    return;
                }
                ItemEntry itemEntry4 = (ItemEntry) list.get(0);
                itemEntry4.consume();
                long uptime3 = itemEntry4.timestamp;
                ItemEntry itemEntry5 = this.primaryPointer;
                commitPrimary(uptime3, itemEntry5);
                return;
            }
            // With no press yet, only an input that FlowSupport.isSingleDown accepts starts one,
            // from its first entry.
            if (FlowSupport.isSingleDown(pointerInputRef, true, false)) {
                ItemEntry itemEntry6 = (ItemEntry) pointerInputRef.entries.get(0);
                itemEntry6.consume();
                this.primaryPointer = itemEntry6;
                // As on the other path, an inactive node keeps the entry but starts no timing or
                // job.
                if (!this.active) {
                    return;
                }
                Job job2 = this.secondaryJob;
                if (job2 == null || !job2.isActive()) {
                    this.primaryCommitted = false;
                } else {
                    TimeoutConfig timeoutConfig = (TimeoutConfig) NodeUtils.getConfig(this, ConfigKeys.TIMEOUT);
                    // The same deferral as on the other path, against lastSecondaryTime: a close
                    // second press sets secondaryPending and starts nothing, while a later one
                    // cancels secondaryJob and marks secondaryCommitted.
                    if (itemEntry6.timestamp - this.lastSecondaryTime < timeoutConfig.doubleTapTimeout()) {
                        this.secondaryPending = true;
                        return;
                    }
                    this.secondaryCommitted = true;
                    Job job3 = this.secondaryJob;
                    if (job3 != null) {
                        job3.cancel(null);
                    }
                    this.secondaryJob = null;
                    this.primaryCommitted = false;
                }
                startSecondary(itemEntry6);
                if (this.callback != null) {
                    // CancelJobsSuspend variant 0 runs as primaryJob.
                    this.primaryJob = CoroutineBuilders.launch(getCoroutineScope(), null, null, new CancelJobsSuspend(this, null, (byte) 0), 3);
                    return;
                }
                return;
            }
            return;
        }
        // On the Final pass, with a press not yet fired, another entry reporting isPressed() drops
        // it.
        if (dispatcherTags == DispatcherTags.Final && this.primaryPointer != null && !this.primaryCommitted) {
            List list2 = pointerInputRef.entries;
            int size5 = list2.size();
            for (int i5 = 0; i5 < size5; i5++) {
                ItemEntry itemEntry7 = (ItemEntry) list2.get(i5);
                if (itemEntry7.isPressed() && itemEntry7 != this.primaryPointer) {
                    reset(false);
                    return;
                }
            }
        }
    }

    /**
     * Launches one CancelJobsSuspend variant 2 job per key id and returns true only for the call
     * that launched it. A repeat down for a key already tracked, or any key while callback is
     * null, returns false.
     */
    @Override // unnamed.RepeatControllerBase
    public final boolean onKeyDown(KeyEvent keyEvent) {
        LongKeyMap longKeyMap = this.pressedKeys;
        LongKeyMap longKeyMap2 = this.releasedKeys;
        boolean z = false;
        long keyId = NodeUtils.toKeyId(keyEvent);
        if (this.callback != null && longKeyMap.get(keyId) == null) {
            longKeyMap.put(keyId, CoroutineBuilders.launch(getCoroutineScope(), null, null, new CancelJobsSuspend(this, null, (byte) 2), 3));
            z = true;
        }
        KeyRelease keyRelease = (KeyRelease) longKeyMap2.get(keyId);
        return z;
    }

    /**
     * Cancels a running job for the key, or notes that it already finished, then removes its
     * entry. resetRepeat runs in every case except the finished one, including keys that were
     * never tracked.
     */
    @Override // unnamed.RepeatControllerBase
    public final void onKeyUp(KeyEvent keyEvent) {
        long keyId = NodeUtils.toKeyId(keyEvent);
        LongKeyMap longKeyMap = this.pressedKeys;
        boolean z = false;
        if (longKeyMap.get(keyId) != null) {
            KeyHandler keyHandler = (KeyHandler) longKeyMap.get(keyId);
            if (keyHandler != null) {
                if (keyHandler.isRunning()) {
                    keyHandler.cancel(null);
                } else {
                    z = true;
                }
            }
            longKeyMap.remove(keyId);
        }
        // a handler that already finished has handled the key itself
        if (!z) {
            resetRepeat();
        }
    }

    /**
     * true clears the onPointerEvent state and false the onPointerInput state; both branches
     * cancel their jobs, set the previous-press time to -1, and report the choice to notifyReset.
     */
    public final void reset(boolean z) {
        if (z) {
            this.anchor = null;
            Job job = this.anchorJob;
            if (job != null) {
                job.cancel(null);
            }
            this.anchorJob = null;
            Job job2 = this.pendingJob;
            if (job2 != null) {
                job2.cancel(null);
            }
            this.pendingJob = null;
            this.anchorAccepted = false;
            this.anchorPending = false;
            this.anchorTime = -1;
            this.anchorDeferred = false;
        } else {
            this.primaryPointer = null;
            Job job3 = this.primaryJob;
            if (job3 != null) {
                job3.cancel(null);
            }
            this.primaryJob = null;
            Job job4 = this.secondaryJob;
            if (job4 != null) {
                job4.cancel(null);
            }
            this.secondaryJob = null;
            this.secondaryCommitted = false;
            this.primaryCommitted = false;
            this.lastSecondaryTime = -1;
            this.secondaryPending = false;
        }
        notifyReset(z);
    }

    /**
     * Finishes an onPointerEvent press at uptime j. When active and not deferred, the position is
     * marked and j becomes anchorTime, and resetRepeat runs unless the press was pending or
     * accepted as fresh. In every case the press fields are then cleared and anchorJob is
     * cancelled.
     */
    public final void commitAnchor(long j, IndirectPointerInputChange indirectPointerInputChange) {
        if (this.active && !this.anchorDeferred) {
            markAnchor(indirectPointerInputChange.position, true);
            this.anchorTime = j;
            if (!this.anchorPending && !this.anchorAccepted) {
                resetRepeat();
            }
        }
        this.anchor = null;
        this.anchorDeferred = false;
        this.anchorAccepted = false;
        Job job = this.anchorJob;
        if (job != null) {
            job.cancel(null);
        }
        this.anchorJob = null;
        this.anchorPending = false;
    }

    /**
     * Does for the onPointerInput path what commitAnchor does, using secondaryPending,
     * lastSecondaryTime and markAnchor with false. resetRepeat is skipped when the callback
     * already fired or secondaryCommitted is set.
     */
    public final void commitPrimary(long j, ItemEntry itemEntry) {
        if (this.active && !this.secondaryPending) {
            markAnchor(itemEntry.position, false);
            this.lastSecondaryTime = j;
            if (!this.primaryCommitted && !this.secondaryCommitted) {
                resetRepeat();
            }
        }
        this.primaryPointer = null;
        this.secondaryPending = false;
        this.secondaryCommitted = false;
        Job job = this.primaryJob;
        if (job != null) {
            job.cancel(null);
        }
        this.primaryJob = null;
        this.primaryCommitted = false;
    }

    /**
     * Cancels every job in pressedKeys and empties both key maps; onDispose and onStop call it.
     */
    public final void clearAll() {
        LongKeyMap longKeyMap = this.pressedKeys;
        Object[] objArr = longKeyMap.values;
        long[] jArr = longKeyMap.metadata;
        // The metadata array packs eight one-byte slot markers into each long, and a marker below
        // 128 marks a filled slot whose value sits at index i*8 plus the byte position.
        int length = jArr.length - 2;
        if (length >= 0) {
            int i = 0;
            while (true) {
                long j = jArr[i];
                if ((((~j) << 7) & j & -9187201950435737472L) != -9187201950435737472L) {
                    // The last metadata word is read for 7 slots and the others for 8, because
                    // when i == length, ~(0) >>> 31 is 1.
                    int i2 = 8 - ((~(i - length)) >>> 31);
                    for (int i3 = 0; i3 < i2; i3++) {
                        if ((255 & j) < 128) {
                            ((KeyHandler) objArr[(i << 3) + i3]).cancel(null);
                        }
                        j >>= 8;
                    }
                    // A short group is the last one, so the scan stops there.
                    if (i2 != 8) {
                        break;
                    }
                }
                if (i == length) {
                    break;
                }
                i++;
            }
        }
        longKeyMap.clear();
        // releasedKeys is walked with the same layout and then emptied.
        LongKeyMap longKeyMap2 = this.releasedKeys;
        long[] jArr2 = longKeyMap2.metadata;
        int length2 = jArr2.length - 2;
        if (length2 >= 0) {
            int i4 = 0;
            while (true) {
                long j2 = jArr2[i4];
                if ((((~j2) << 7) & j2 & -9187201950435737472L) != -9187201950435737472L) {
                    int i5 = 8 - ((~(i4 - length2)) >>> 31);
                    for (int i6 = 0; i6 < i5; i6++) {
                        if ((255 & j2) < 128) {
                            throw new NullPointerException();
                        }
                        j2 >>= 8;
                    }
                    if (i5 != 8) {
                        break;
                    }
                }
                if (i4 == length2) {
                    break;
                }
                i4++;
            }
        }
        longKeyMap2.clear();
    }

    /**
     * Emits a PressCancel for the current press state when both the item holder and a state exist,
     * clears the state, and drops the onPointerInput press.
     */
    @Override // unnamed.RepeatControllerBase
    public final void onCancel() {
        ItemHolder itemHolder = this.itemHolder;
        if (itemHolder != null) {
            PressState pressState = this.pressState;
            if (pressState != null) {
                itemHolder.emit(new PressCancel(pressState));
            }
        }
        this.pressState = null;
        reset(false);
    }

    /**
     * All arguments go straight to the base constructor.
     */
    public KeyRepeatController(ItemHolder itemHolder, ScopeProvider scopeProvider, boolean z, boolean z2, String str, KeyTimer keyTimer, Function0 function0) {
        super(itemHolder, scopeProvider, z, z2, str, keyTimer, function0);
    }
}
