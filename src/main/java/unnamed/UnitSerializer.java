package unnamed;

import java.lang.invoke.VarHandle;

import kotlin.Unit;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class UnitSerializer implements ValueCodec {

    public static final UnitSerializer INSTANCE;

    public ObjectCodec delegate;

    static {
        // The delegate is set before the fence, so INSTANCE is never seen without it.
        UnitSerializer unitSerializer = new UnitSerializer();
        Unit unit = Unit.INSTANCE;
        unitSerializer.delegate = new ObjectCodec(unit, "kotlin.Unit");
        VarHandle.storeStoreFence();
        INSTANCE = unitSerializer;
    }

    @Override
    public final Object decode(Decoder decoder) {
        // The delegate consumes the input, but the Unit singleton is always returned.
        this.delegate.decode(decoder);
        return Unit.INSTANCE;
    }

    @Override
    public final void encode(Encoder controlPanel, Object value) {
        // A value that is not Unit throws ClassCastException.
        Unit copy = (Unit) value;
        this.delegate.encode(controlPanel, copy);
    }

    @Override
    public final SerialDescriptor descriptor() {
        return this.delegate.descriptor();
    }
}
