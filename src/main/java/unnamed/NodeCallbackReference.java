/*
 * Dispatches one callback, picked by mode, to the receiver bound through FunctionReferenceImpl,
 * casting both the receiver and the argument to what that mode expects. Mode 0 activates or
 * deactivates an interactive node; on deactivation it launches a coroutine for each tracked key
 * press and for the current press, then clears them. Mode 1 forwards a throwable, mode 2 opens a
 * context menu at a packed position when a menu controller exists, and mode 3 registers a
 * listener; every handled mode returns Unit.
 */
package unnamed;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import android.graphics.Bitmap;
import android.media.Image;
import android.os.Handler;
import android.os.SystemClock;
import java.lang.invoke.VarHandle;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Modes 0 to 3 of FrameProcessor2's callbacks: Compose node internals (press dispatch of a
 * clickable node, error handler, context-menu anchor, listener registration). Out of the build
 * until their classes exist.
 */
public final class NodeCallbackReference extends FunctionReferenceImpl implements Function1 {
    /**
     * Set once at construction; it alone decides which branch invoke runs and how this.receiver is
     * cast.
     */
    public final byte mode;

    public NodeCallbackReference(int i, Object obj, Class cls, String str, String str2, int i2, byte b) {
        super(i, obj, cls, str, str2, i2);
        this.mode = b;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                // Unboxing throws if the argument is not a non-null Boolean; true only activates
                // the node and leaves its presses untouched.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                InteractiveNode node = (InteractiveNode) this.receiver;
                SlotMap keyPresses = node.keyPresses;
                if (booleanValue) {
                    node.onActivated();
                } else {
                    // Without an interaction source no coroutines are launched, but the presses
                    // are still cleared below.
                    if (node.interactionSource != null) {
                        Object[] values = keyPresses.values;
                        long[] metadata = keyPresses.metadata;
                        // For a three-word metadata array lastGroup is 1, so group 0 reads 8 slots
                        // and group 1 reads 7; an array shorter than two words skips the scan.
                        int lastGroup = metadata.length - 2;
                        if (lastGroup >= 0) {
                            int group = 0;
                            while (true) {
                                long word = metadata[group];
                                // Skip groups in which no slot is occupied
                                if ((((~word) << 7) & word & -9187201950435737472L) != -9187201950435737472L) {
                                    // Before lastGroup, group - lastGroup is negative, its
                                    // complement is non-negative and the shift gives 0, so slots
                                    // is 8; at group == lastGroup the complement of 0 is -1, the
                                    // shift gives 1 and slots is 7.
                                    int slots = 8 - ((~(group - lastGroup)) >>> 31);
                                    for (int slot = 0; slot < slots; slot++) {
                                        // Only a low byte below 128 marks an occupied slot, whose
                                        // value sits at group * 8 + slot; shifting word right by 8
                                        // then brings the next slot's byte down.
                                        if ((255 & word) < 128) {
                                            PressEvent press = (PressEvent) values[(group << 3) + slot];
                                            BuildersKt.launch(node.getCoroutineScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ActionDispatcher2(node, press, null, (byte) 0));
                                        }
                                        word >>= 8;
                                    }
                                    // Fewer than 8 slots means the last group has just been read,
                                    // so the scan ends.
                                    if (slots != 8) {
                                        break;
                                    }
                                }
                                if (group == lastGroup) {
                                    break;
                                } else {
                                    group++;
                                }
                            }
                        }
                        // Each coroutine receives its press before the map and currentPress are
                        // cleared, so clearing does not lose it; the current press gets its own
                        // task with byte 1 instead of 0.
                        PressEvent currentPress = node.currentPress;
                        if (currentPress != null) {
                            BuildersKt.launch(node.getCoroutineScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ActionDispatcher2(node, currentPress, null, (byte) 1));
                        }
                    }
                    keyPresses.clear();
                    node.currentPress = null;
                    node.onDeactivated();
                }
                return Unit.INSTANCE;
            case 1:
                ((ErrorHandler) this.receiver).onError((Throwable) obj);
                return Unit.INSTANCE;
            case 2:
                long position = ((OffsetFormatter) obj).packed;
                AnchorNode anchorNode = (AnchorNode) this.receiver;
                // getClass throws NullPointerException on a null receiver before any lookup.
                anchorNode.getClass();
                MenuController menuController = (MenuController) NodeLocals.current(anchorNode, MenuLocals.controller);
                // With no controller in the node's locals nothing happens and Unit is returned.
                if (menuController != null) {
                    AnchoredContextMenuPosition anchoredContextMenuPosition = new AnchoredContextMenuPosition();
                    anchoredContextMenuPosition.state = anchorNode;
                    anchoredContextMenuPosition.anchorPosition = position;
                    // The fence orders both field writes before the position object reaches the
                    // launched task.
                    VarHandle.storeStoreFence();
                    BuildersKt.launch(anchorNode.getCoroutineScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowMenuTask(anchorNode, position, menuController, anchoredContextMenuPosition, null));
                }
                return Unit.INSTANCE;
            case 3:
                ((ListenerOwner) this.receiver).listeners.add((Function1) obj);
                return Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("Mode " + this.mode + " is FrameProcessor2's frame analysis");
        }
    }
}
