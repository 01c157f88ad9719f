package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Bound reference to a no-argument view model method; kind 5 is toggleTorch, which the view model
 * serves as toggleAudio.
 */
public final class NoArgMethodReference extends FunctionReferenceImpl implements Function0 {
    public final byte kind;

    public NoArgMethodReference(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        ((CameraViewModel) this.receiver).toggleAudio();
        return Unit.INSTANCE;
    }
}
