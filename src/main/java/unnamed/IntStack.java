/*
 * Int stack over a growable array, where size counts the used slots from index 0. Values are
 * pushed one at a time or in groups of three or four, and quickSort orders the three-int groups in
 * place by their first value, then their second.
 */
package unnamed;

import java.util.Arrays;

public final class IntStack {
    public int size;
    public int[] data;

    /**
     * A capacity of 0 is allowed; the first push grows the array to length 1.
     */
    public IntStack(int capacity) {
        this.data = new int[capacity];
    }

    public IntStack() {
        this.data = new int[10];
    }

    /**
     * Returns fallback instead of throwing when the stack is empty.
     */
    public final int peekOr(int fallback) {
        int top = this.size - 1;
        int[] values = this.data;
        if (top >= 0) {
            return values[top];
        }
        return fallback;
    }

    /**
     * Precondition: size > 0; on an empty stack the read at index -1 throws
     * ArrayIndexOutOfBoundsException.
     */
    public final int pop() {
        int[] values = this.data;
        int top = this.size - 1;
        this.size = top;
        return values[top];
    }

    public final void push(int value) {
        int[] values = this.data;
        int length = values.length;
        int currentSize = this.size;
        if (currentSize >= length) {
            // Doubles the capacity; Math.max(1, …) covers a zero-length array, where 0 << 1 is
            // still 0.
            values = Arrays.copyOf(values, Math.max(1, values.length << 1));
            this.data = values;
        }
        int slot = this.size;
        this.size = slot + 1;
        values[slot] = value;
    }

    public final void pushTriple(int start, int end, int offset) {
        int base = this.size;
        int[] values = this.data;
        int newSize = base + 3;
        // Grows once, by doubling (to at least newSize), when the three new values would reach or
        // pass the array's length.
        if (newSize >= this.data.length) {
            int[] grown = Arrays.copyOf(values, Math.max(newSize, values.length << 1));
            this.data = grown;
            values = grown;
        }
        // For example, start 2, end 5 and offset 10 store 12, 15, 10.
        values[base] = start + offset;
        values[base + 1] = end + offset;
        values[base + 2] = offset;
        this.size = newSize;
    }

    public final void pushQuad(int first, int second, int third, int fourth) {
        int base = this.size;
        int[] values = this.data;
        int newSize = base + 4;
        if (newSize >= this.data.length) {
            int[] grown = Arrays.copyOf(values, Math.max(newSize, values.length << 1));
            this.data = grown;
            values = grown;
        }
        values[base] = first;
        values[base + 1] = second;
        values[base + 2] = third;
        values[base + 3] = fourth;
        this.size = newSize;
    }

    /**
     * first and second are start indices of triples, so slots first to first+2 and second to
     * second+2 must all exist.
     */
    public final void swapEntries(int first, int second) {
        int[] values = this.data;
        int swapped = values[first];
        values[first] = values[second];
        values[second] = swapped;
        int firstMiddle = first + 1;
        int secondMiddle = second + 1;
        int swappedMiddle = values[firstMiddle];
        values[firstMiddle] = values[secondMiddle];
        values[secondMiddle] = swappedMiddle;
        int firstLast = first + 2;
        int secondLast = second + 2;
        int swappedLast = values[firstLast];
        values[firstLast] = values[secondLast];
        values[secondLast] = swappedLast;
    }

    // Sorts the triples between low and high (both start indices) by their first, then second value
    public final void quickSort(int low, int high) {
        if (low < high) {
            // Lomuto partition over triples with the triple at high as pivot. boundary is the
            // start of the last triple known to sort at or before the pivot, and it begins one
            // triple before low.
            int boundary = low - 3;
            for (int index = low; index < high; index += 3) {
                int[] values = this.data;
                int current = values[index];
                int pivot = values[high];
                if (current < pivot || (current == pivot && values[index + 1] <= values[high + 1])) {
                    boundary += 3;
                    swapEntries(boundary, index);
                }
            }
            // For example, with first values 5, 1, 3 at indices 0, 3, 6 the pivot is 3. Only 1
            // qualifies and swaps to index 0, then the pivot swaps to index 3, giving 1, 3, 5
            // before both sides recurse.
            swapEntries(boundary + 3, high);
            int pivotIndex = boundary + 3;
            quickSort(low, boundary);
            quickSort(pivotIndex + 3, high);
        }
    }
}
