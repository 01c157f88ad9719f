/*
 * kotlinx.serialization serializer for kotlin.Unit that hands every call to an ObjectSerializer
 * named "kotlin.Unit". The static block builds the singleton, and its store-store fence keeps the
 * delegate write ordered before INSTANCE is published. deserialize runs the delegate for its
 * decoding effects, then returns Unit.INSTANCE.
 */
package unnamed;

import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.KSerializer;
import java.lang.invoke.VarHandle;
import kotlin.Unit;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class UnitSerializer implements KSerializer {

    public static final UnitSerializer INSTANCE;

    public ObjectSerializer delegate;

    static {
        UnitSerializer unitSerializer = new UnitSerializer();
        Unit unit = Unit.INSTANCE;
        unitSerializer.delegate = new ObjectSerializer("kotlin.Unit", unit);
        VarHandle.storeStoreFence();
        INSTANCE = unitSerializer;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        this.delegate.deserialize(decoder);
        return Unit.INSTANCE;
    }

    @Override
    public final void serialize(Encoder controlPanel, Object value) {
        // The cast throws ClassCastException for any value that is not Unit.
        Unit copy = (Unit) value;
        this.delegate.serialize(controlPanel, copy);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return this.delegate.getDescriptor();
    }
}
