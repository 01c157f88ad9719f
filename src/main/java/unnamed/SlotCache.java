/*
 * Its single operation, purgeCollected, holds lock while it walks the map's metadata words
 * directly, one group of eight slots at a time, and drops every entry whose weak referent is gone.
 */
package unnamed;

import androidx.collection.MutableScatterMap;
import java.lang.ref.WeakReference;

/**
 * Cache whose slots map holds WeakReference values; all access to the map goes through lock.
 */
public final class SlotCache {
    /**
     * Callers that touch slots must synchronize on this same object, or a purge could interleave
     * with their access.
     */
    public Object lock;
    public byte flags;
    public MutableScatterMap slots;

    // Removes every entry whose referent has already been collected.
    public final void purgeCollected() {
        synchronized (this.lock) {
            MutableScatterMap storage = this.slots;
            long[] metadata = storage.metadata;
            // Groups are indexed from 0 to lastIndex. An array shorter than two words means there
            // is nothing to scan.
            int lastIndex = metadata.length - 2;
            if (lastIndex >= 0) {
                int index = 0;
                while (true) {
                    long word = metadata[index];
                    // Only scan groups of eight slots that contain at least one occupied slot
                    if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                        int length = index - lastIndex;
                        // For every group before the last, ~length >>> 31 is 0, so limit is 8. On
                        // the last group length is 0, ~0 >>> 31 is 1, and only 7 slots are
                        // scanned.
                        int limit = 8 - (~length >>> 31);
                        for (int slotIndex = 0; slotIndex < limit; slotIndex++) {
                            // Each metadata byte describes one slot, and a byte below 128 marks
                            // the slot as occupied.
                            if ((255 & word) < 128) {
                                // For example, byte 3 of group 2 is slot 2*8 + 3 = 19.
                                int slot = (index << 3) + slotIndex;
                                Object k = storage.keys[slot];
                                Object obj = storage.values[slot];
                                WeakReference entryReference = (WeakReference) obj;
                                Object cacheValue = (Object) k;
                                Object obj2 = entryReference.get();
                                if (obj2 == null) {
                                    storage.removeValueAt(slot);
                                }
                            }
                            // Shifting moves the next slot's byte into the low eight bits for the
                            // next test.
                            word >>= 8;
                        }
                        if (limit != 8) {
                            // A limit below 8 happens only on the last group, so the scan ends
                            // here.
                            return;
                        }
                    }
                    if (index == lastIndex) {
                        return;
                    } else {
                        index++;
                    }
                }
            }
        }
    }
}
