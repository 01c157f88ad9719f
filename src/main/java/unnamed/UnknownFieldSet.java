/*
 * Stores protobuf-style unknown fields as parallel tags and values arrays, of which only the first
 * count entries are live. addField appends an entry, growing the arrays by about half.
 * getSerializedSize sums each entry's encoded size by wire type and caches the total in
 * memoizedSize. writeTo emits the same entries through the CodedSink held by a FileSource. equals
 * and hashCode look only at the live prefix.
 */
package unnamed;

import java.util.Arrays;

public final class UnknownFieldSet {
    /**
     * Shared empty instance, created with mutable false, so addField throws on it.
     */
    public static final UnknownFieldSet EMPTY = new UnknownFieldSet(0, new int[0], new Object[0], false);
    /**
     * Number of live entries; the arrays may be longer than this.
     */
    public int count;
    public boolean mutable;
    /**
     * A value of -1 means the size has not been computed yet.
     */
    public int memoizedSize;

    /**
     * Each tag packs the field number above a three-bit wire type, and value i belongs to tag i.
     */
    public int[] tags;
    public Object[] values;

    public UnknownFieldSet(int count, int[] tags, Object[] values, boolean mutable) {
        this.memoizedSize = -1;
        this.count = count;
        this.tags = tags;
        this.values = values;
        this.mutable = mutable;
    }

    /**
     * For example, with count 10 and room for 11 needed, grown is 10/2 + 10 = 15, so both arrays
     * become length 15. When grown is smaller than the request, the request itself is used.
     */
    public final void ensureCapacity(int minCapacity) {
        int[] currentTags = this.tags;
        if (minCapacity > currentTags.length) {
            int currentCount = this.count;
            int grown = (currentCount / 2) + currentCount;
            if (grown >= minCapacity) {
                minCapacity = grown;
            }
            // A floor of 8 avoids tiny growth steps: a set holding 2 entries that needs a third
            // grows to 8, not 3.
            int capacity = Math.max(minCapacity, 8);
            this.tags = Arrays.copyOf(currentTags, capacity);
            this.values = Arrays.copyOf(this.values, capacity);
        }
    }

    /**
     * Uses the cached value when one is present; otherwise it adds up each entry's tag size and
     * payload size.
     */
    public final int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        int total = 0;
        for (int index = 0; index < this.count; index++) {
            int tag = this.tags[index];
            // A tag holds the field number above three wire-type bits
            int fieldNumber = tag >>> 3;
            // For example, tag 26 gives field number 3 and wire type 2, a length-delimited entry.
            int wireType = tag & 7;
            if (wireType == 0) {
                long value = (Long) this.values[index];
                int tagSize = CodedSink.tagSize(fieldNumber);
                total += CodedSink.varint64Size(value) + tagSize;
            } else if (wireType == 1) {
                ((Long) this.values[index]).getClass();
                total += CodedSink.tagSize(fieldNumber) + 8;
            } else if (wireType == 2) {
                ByteBlock bytes = (ByteBlock) this.values[index];
                int tagSize = CodedSink.tagSize(fieldNumber);
                int length = bytes.size();
                // The size of a length-delimited entry, from its tag size and byte count, is left
                // to HashUtils.addDelimitedSize.
                total = HashUtils.addDelimitedSize(length, length, tagSize, total);
            } else if (wireType == 3) {
                // A group is framed by both a start tag and an end tag, hence twice the tag size,
                // plus the nested set's own size computed recursively.
                int tagSize = CodedSink.tagSize(fieldNumber) * 2;
                total += ((UnknownFieldSet) this.values[index]).getSerializedSize() + tagSize;
            } else {
                if (wireType != 5) {
                    // Wire types other than 0, 1, 2, 3 and 5 have no size rule here and throw.
                    throw new IllegalStateException(ProtoErrors.invalidWireType());
                }
                ((Integer) this.values[index]).getClass();
                total += CodedSink.tagSize(fieldNumber) + 4;
            }
        }
        // Stores the total so later calls return it without walking the entries again.
        this.memoizedSize = total;
        return total;
    }

    /**
     * Throws UnsupportedOperationException on an immutable set. The tag is stored as given,
     * without checking its wire type.
     */
    public final void addField(int tag, Object value) {
        if (!this.mutable) {
            throw new UnsupportedOperationException();
        }
        ensureCapacity(this.count + 1);
        int[] currentTags = this.tags;
        int position = this.count;
        currentTags[position] = tag;
        this.values[position] = value;
        this.count = position + 1;
    }

    /**
     * Writes entries in stored order. A group is written as a start tag with wire type 3, then the
     * nested set recursively, then an end tag with wire type 4. An unknown wire type throws a
     * RuntimeException here, where getSerializedSize throws an IllegalStateException.
     */
    public final void writeTo(FileSource writer) {
        if (this.count == 0) {
            return;
        }
        for (int i = 0; i < this.count; i++) {
            int tag = this.tags[i];
            Object obj = this.values[i];
            int fieldNumber = tag >>> 3;
            int wireType = tag & 7;
            if (wireType == 0) {
                ((CodedSink) writer.output).writeVarint64(fieldNumber, ((Long) obj).longValue());
            } else if (wireType == 1) {
                ((CodedSink) writer.output).writeFixed64(fieldNumber, ((Long) obj).longValue());
            } else if (wireType == 2) {
                ((CodedSink) writer.output).writeBytes(fieldNumber, (ByteBlock) obj);
            } else if (wireType == 3) {
                ((CodedSink) writer.output).writeTag(fieldNumber, 3);
                ((UnknownFieldSet) obj).writeTo(writer);
                ((CodedSink) writer.output).writeTag(fieldNumber, 4);
            } else {
                if (wireType != 5) {
                    throw new RuntimeException(ProtoErrors.invalidWireType());
                }
                ((CodedSink) writer.output).writeFixed32(fieldNumber, ((Integer) obj).intValue());
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Two sets are equal only when their counts, every live tag and every live value match in
        // order. Values are compared with equals, so a null value would throw.
        if (obj != null && (obj instanceof UnknownFieldSet)) {
            UnknownFieldSet other = (UnknownFieldSet) obj;
            int size = this.count;
            if (size == other.count) {
                int[] ownTags = this.tags;
                int[] otherTags = other.tags;
                for (int i = 0; i < size; i++) {
                    if (ownTags[i] != otherTags[i]) {
                        return false;
                    }
                }
                Object[] ownValues = this.values;
                Object[] otherValues = other.values;
                int valueCount = this.count;
                for (int i = 0; i < valueCount; i++) {
                    if (!ownValues[i].equals(otherValues[i])) {
                        return false;
                    }
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Here 527 is 17*31. For an empty set, result = 527*31 = 16337, combined = (16337 + 17)*31
        // = 506974, and the hash is 506974 + 17 = 506991.
        int result = (this.count + 527) * 31;
        int[] ownTags = this.tags;
        int tagCount = this.count;
        int valuesHash = 17;
        int tagsHash = 17;
        for (int i = 0; i < tagCount; i++) {
            tagsHash = (tagsHash * 31) + ownTags[i];
        }
        int combined = (result + tagsHash) * 31;
        Object[] ownValues = this.values;
        int valueCount = this.count;
        for (int i = 0; i < valueCount; i++) {
            valuesHash = (valuesHash * 31) + ownValues[i].hashCode();
        }
        return combined + valuesHash;
    }
}
