/*
 * Handles the unknown-field data kept on each ProtoMessage: hashing, equality, freezing, merging
 * and computing its encoded size. The size is cached on the field data itself. newInstance hands
 * out copies of a stored default instance.
 */
package unnamed;

public final class UnknownFieldsSchema
        implements MessageCodec {

    public ProtoMessage defaultInstance;
    /**
     * Null-checked before the unknown fields are read in several methods, and passed to
     * MessageSchemaUtil.merge when merging.
     */
    public Marker factory;

    @Override
    public final int getUnknownFieldsHash(ProtoMessage message) {
        Marker marker = this.factory;
        marker.getClass();
        return message.unknownFields.hashCode();
    }

    @Override
    public final void mergeFrom(Object dest, Object src) {
        MessageSchemaUtil.merge(this.factory, dest, src);
    }

    @Override
    public final void writeTo(Object message,
                              FileSource writer) {
        HashUtils.requireMessage(message);
        throw null;
    }

    @Override
    public final void makeImmutable(Object message) {
        Marker marker = this.factory;
        marker.getClass();
        UnknownFieldData set = ((ProtoMessage) message).unknownFields;
        // Clears the mutable flag so the field data counts as frozen; an already frozen set is
        // left as is.
        if (set.isMutable) {
            set.isMutable = false;
        }
        HashUtils.requireMessage(message);
        throw null;
    }

    @Override
    public final int getSerializedSize(ProtoMessage message) {
        Marker marker = this.factory;
        marker.getClass();
        UnknownFieldData set = message.unknownFields;
        int cached = set.memoizedSize;
        // -1 marks a size not yet computed. Any computed size, including 0 for an empty set, is
        // returned directly.
        if (cached != -1) {
            return cached;
        }

        // Each entry is sized as a message-set item with fields 1, 2 and 3.
        int size = 0;
        for (int i = 0; i < set.count; ++i) {
            // The shift drops the three wire-type bits, so a tag of 83 gives field number 10.
            int fieldNumber = set.tags[i] >>> 3;
            ByteString payload = (ByteString) set.values[i];
            int tagSize = SizeUtil.varintSize(1);
            // Field 1's tag is counted twice, plus field 2's tag and the field number. Field 3
            // adds its tag, a length prefix and the payload bytes.
            int fieldSize = ((tagSize << 1)
                    + SizeUtil.varintSize(2))
                    + SizeUtil.int32Size(fieldNumber);
            int lengthSize = SizeUtil.varintSize(3);
            int payloadSize = payload.size();
            size += (lengthSize + payloadSize
                    + SizeUtil.int32Size(payloadSize)) + fieldSize;
        }
        // Cached so later calls skip the loop. The entries must not change after this, or the
        // cached size goes stale.
        set.memoizedSize = size;
        return size;
    }

    @Override
    public final boolean isInitialized(Object message) {
        HashUtils.requireMessage(message);
        throw null;
    }

    @Override
    public final boolean equals(ProtoMessage a, ProtoMessage b) {
        Marker marker = this.factory;
        marker.getClass();
        UnknownFieldData left = a.unknownFields;
        UnknownFieldData right = b.unknownFields;
        // Equality depends only on the unknown-field data, compared with its own equals.
        if (!left.equals(right)) {
            return false;
        }
        return true;
    }

    @Override
    public final void mergeFromStream(Object target,
                                      CodedInput reader,
                                      ExtensionLookup context) {
        Marker marker = this.factory;
        marker.getClass();
        Marker.checkMessage(target);
        target.getClass();
        throw new ClassCastException();
    }

    @Override
    public final ProtoMessage newInstance() {
        ProtoMessage instance = this.defaultInstance;
        if (instance != null) {
            // Each call returns a copy, so callers never share the default instance itself.
            return instance.copy();
        }
        return ((GeneratedBuilder) instance
                .dynamicMethod(5)).build();
    }
}
