/*
 * Suspend lambda that answers true only when the location it was created with and the owner's
 * locationTracker.lastLocation() are both non-null. invoke builds a fresh instance through create,
 * carrying the location, then runs invokeSuspend on it; the two variant values behave the same.
 */
package unnamed;

import android.location.Location;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LocationCheckContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects a branch in invoke, create and invokeSuspend; create keeps 0 and turns any other
     * value into 1.
     */
    public final byte variant;
    /**
     * Set by create from the first invoke argument and read as a Location.
     */
    public Object location;
    public final CameraViewModel owner;

    public LocationCheckContinuation(CameraViewModel cameraViewModel, Continuation continuation, byte b) {
        super(2, continuation);
        this.variant = b;
        this.owner = cameraViewModel;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        byte variant = this.variant;
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0:
                // Each call works on its own instance from create, so this instance's location is
                // not overwritten.
                return ((LocationCheckContinuation) create((Location) obj, (Continuation) obj2)).invokeSuspend(unit);
            default:
                return ((LocationCheckContinuation) create((Location) obj, (Continuation) obj2)).invokeSuspend(unit);
        }
    }

    @Override // unnamed.LambdaContinuation
    public final Continuation create(Object obj, Continuation continuation) {
        LocationCheckContinuation created;
        switch (this.variant) {
            case 0:
                created = new LocationCheckContinuation(this.owner, continuation, (byte) 0);
                created.location = obj;
                break;
            default:
                created = new LocationCheckContinuation(this.owner, continuation, (byte) 1);
                created.location = obj;
                break;
        }
        return created;
    }

    @Override // unnamed.LambdaContinuation
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A failed resumption value is rethrown; nothing suspends, so the answer is
                // returned directly.
                ResultKt.throwOnFailure(obj);
                // Either null gives false, e.g. a null argument even when a last location is
                // known.
                if (((Location) this.location) == null || this.owner.locationTracker.lastLocation() == null) {
                    return false;
                }
                return true;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                if (((Location) this.location) == null || this.owner.locationTracker.lastLocation() == null) {
                    return false;
                }
                return true;
        }
    }
}
