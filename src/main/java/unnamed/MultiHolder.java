/*
 * One class serving several roles: a kind byte records which constructor made it, and delegate
 * holds the backing object for that role. Each interface method casts delegate to the type it
 * needs, so calling a method that does not match the construction fails with ClassCastException.
 * The roles are a list that absorbs spread arguments, an insets sink chosen by API level, a
 * profile-installer result logger and a decay curve used for fling timing and offsets. Others are
 * physics, effect-scope and region wrappers whose delegate the byte constructor leaves for the
 * caller to set. runAndWatch treats delegate as a subscription manager and replaces it in place
 * when a second channel appears.
 */
package unnamed;

import android.graphics.Region;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.Window;

import androidx.profileinstaller.ProfileInstallReceiver;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import androidx.compose.animation.core.AnimationStateKt;
import java.util.Iterator;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MultiHolder implements EffectProvider, Interpolator, VelocityStrategy, ResultCallback, BoundsProvider, TimedBase {

    /**
     * The constructors set 7, 17, 1 or 6, or the given byte; only get reads it, treating 10 as an
     * array of specs and 11 as a single spec.
     */
    public final byte kind;
    /**
     * Its type must match the role implied by kind; runAndWatch reassigns it, and a null value
     * makes runAndWatch throw.
     */
    public Object delegate;

    public MultiHolder(int capacity) {
        this.kind = 7;
        this.delegate = new ArrayList(capacity);
    }

    /**
     * Leaves delegate null, so the caller must assign it before using any delegating method.
     */
    public MultiHolder(byte type) {
        this.kind = type;
    }

    public MultiHolder(Window window, View view) {
        this.kind = 17;

        ContentViewWrapper wrapper = new ContentViewWrapper(view);
        // API 35 and above get the newer sink; both wrap the same content view.
        this.delegate = Build.VERSION.SDK_INT >= 35 ? new InsetsSink35(window, wrapper) : new InsetsSinkBase(window, wrapper);
    }

    public MultiHolder(ProfileInstallReceiver receiver) {
        this.kind = 1;
        this.delegate = receiver;
    }

    public MultiHolder(ChangeSource changeSource) {
        this.kind = 6;

        float initialVelocity = DecayDefaults.initialVelocity;
        DecayCurve curve = new DecayCurve();
        float density = changeSource.getDensity();
        // Scales the fixed constants by screen density, for example density 2.0 gives about 2 ×
        // 386.0878 × 160 × 0.84 ≈ 103780.4.
        float coefficient = density * 386.0878f * 160.0f * 0.84f;
        curve.initialVelocity = initialVelocity;
        curve.coefficient = coefficient;
        // The fence orders the curve's field stores before the reference is published in delegate.
        VarHandle.storeStoreFence();
        this.delegate = curve;
    }

    /**
     * Installs a wrapper that carries its own fresh map and the callback's dispatch mode. A null
     * callback passes null to the view, which removes any installed animation callback.
     */
    public static void setInsetsAnimationCallback(View view, InsetsAnimationCallback callback) {
        InsetsCallbackWrapper wrapper = null;

        if (callback != null) {
            wrapper = new InsetsCallbackWrapper(callback.dispatchMode);
            wrapper.map = new HashMap();
            wrapper.callback = callback;
            VarHandle.storeStoreFence();
        }

        view.setWindowInsetsAnimationCallback(wrapper);
    }

    /**
     * Always reports false; the cast only checks that delegate is a PhysicsModel.
     */
    @Override
    public final boolean isReady() {
        ((PhysicsModel) this.delegate).getClass();
        return false;
    }

    @Override
    public final long computeRange(MotionVector initial,
                                   MotionVector target,
                                   MotionVector velocity) {
        return ((PhysicsModel) this.delegate).durationNanos(initial, target, velocity);
    }

    /**
     * The state starts at value 0 with the given speed. The value passed on has the magnitude of
     * the first float and the sign of the second, for example -3 and 5 give 3. A suspended call
     * returns the suspension marker as is; otherwise the result is cast to Trajectory.
     */
    @Override
    public final Object fling(FlingConfig config, Float stiffness, Float velocity, Bounds targetState, Limits type) {
        float start = stiffness;
        float speed = velocity;
        MotionState state = AnimationStateKt.AnimationState(0f, speed, Long.MIN_VALUE, Long.MIN_VALUE, false);
        float magnitude = Math.abs(start);
        float sign = Math.signum(speed);
        Object result = DecayAnimations.animate(config, sign * magnitude, start, state, (VectorConverter) this.delegate, targetState, type);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return (Trajectory) result;
    }

    @Override
    public final void onResult(int code, Exception e) {
        // Codes without a case, such as 0 or 9, keep the empty name and log an empty message.
        String name = "";
        switch(code) {
            case 1:
                name = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                name = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                name = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                name = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                name = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                name = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                name = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                name = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                name = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                name = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }
        // Codes 6, 7 and 8 log at error level with the exception attached; every other code logs
        // at debug level.
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", name);
        } else {
            Log.e("ProfileInstaller", name, e);
        }
        ((ProfileInstallReceiver) this.delegate).setResultCode(code);
    }

    @Override
    public final void onCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public final long toNanos(float value) {
        // The exponential is multiplied by 1000, truncated to a long, then multiplied by
        // 1,000,000, so a magnitude of 0 gives exp(0) → 1000 → 1,000,000,000.
        return (long) (Math.exp(((DecayCurve) this.delegate).magnitudeAt(value) / 1.3582017421722412) * 1000.0) * 1000000L;
    }

    @Override
    public final float getMinVelocity() {
        // Always 0, so no velocity threshold is applied.
        return 0;
    }

    @Override
    public final FloatAnimationSpec get(int index) {
        // Kind 10 indexes an array. Kind 11 and any other kind return the one stored spec whatever
        // the index.
        switch (this.kind) {
            case 10:
                return ((FloatSpec[]) this.delegate)[index];
            case 11:
                return (FloatSpec) this.delegate;
            default:
                return (FloatAnimationSpec) this.delegate;
        }
    }

    @Override
    public final float valueAt(float initial, float time) {
        DecayCurve curve = (DecayCurve) this.delegate;
        double magnitude = curve.magnitudeAt(time);
        double scale = curve.initialVelocity * curve.coefficient;
        // The offset is exp(1.7362676… × magnitude) times initialVelocity × coefficient, so a
        // magnitude of 0 gives exactly initialVelocity × coefficient.
        float offset = (float) (Math.exp(1.7362676463664735 * magnitude) * scale);
        // The offset takes the sign of time, so a time of 0 returns initial unchanged.
        return Math.signum(time) * offset + initial;
    }

    @Override
    public final Object produce(Function2 block, Continuation continuation) {
        // The block is wrapped in a kind-26 LambdaWrapper before the delegate runs it.
        return ((EffectProvider) this.delegate).produce(new LambdaWrapper(block, null, (byte) 26), continuation);
    }

    @Override
    public final ScopeKey getScope() {
        return ((EffectProvider) this.delegate).getScope();
    }

    @Override
    public final MotionVector interpolate(long timeNanos,
                                          MotionVector initialValue,
                                          MotionVector targetValue,
                                          MotionVector initialVelocity) {
        return ((PhysicsModel) this.delegate).valueFromNanos(timeNanos, initialValue, targetValue, initialVelocity);
    }

    @Override
    public final float getVelocity(float end, long time) {
        // Integer division drops sub-millisecond time, for example 150,400,000 ns becomes 150 ms.
        long millis = time / 1000000L;
        Segment step = ((DecayCurve) this.delegate).segmentFor(end);
        long duration = step.durationMillis;
        // With a 300 ms segment, 150 ms gives fraction 0.5; a non-positive duration jumps straight
        // to the end with fraction 1.
        float fraction = duration > 0L ? (float) millis / duration : 1.0f;
        float velocityCoefficient = FlingSpline.resultAt(fraction).velocityCoefficient;
        // Velocity is the spline's coefficient times segment distance per millisecond, converted
        // to per second and signed by the segment's direction.
        return Math.signum(step.velocity) * velocityCoefficient * step.distance / duration * 1000.0f;
    }

    @Override
    public final MotionVector computeDisplacement(long timeNanos,
                                                  MotionVector startVelocity,
                                                  MotionVector initialValue,
                                                  MotionVector targetValue) {
        return ((PhysicsModel) this.delegate).velocityFromNanos(timeNanos, startVelocity, initialValue, targetValue);
    }

    @Override
    public final MotionVector computeTarget(MotionVector initialValue,
                                            MotionVector initialVelocity,
                                            MotionVector range) {
        return ((PhysicsModel) this.delegate).endVelocity(initialValue, initialVelocity, range);
    }

    @Override
    public final float computeOffset(float origin, float start, long time) {
        long millis = time / 1000000L;
        Segment step = ((DecayCurve) this.delegate).segmentFor(start);
        long duration = step.durationMillis;
        // Same timing as getVelocity: elapsed milliseconds over the segment's duration, or 1 when
        // the duration is not positive.
        float fraction = duration > 0L ? (float) millis / duration : 1.0f;
        float distance = step.distance;
        // Offset is origin plus the segment distance scaled by the spline's distance coefficient,
        // signed by the segment's velocity.
        return Math.signum(step.velocity) * distance * FlingSpline.resultAt(fraction).distanceCoefficient + origin;
    }

    /**
     * Appends every element of an array, Collection, Iterable or Iterator to the list delegate. A
     * null argument adds nothing, and any other type throws UnsupportedOperationException. An
     * Iterator is consumed, and an empty array is skipped.
     */
    public final void spreadInto(Object iterable) {
        ArrayList list = (ArrayList) this.delegate;

        if (iterable != null) {
            if (iterable instanceof Object[]) {
                Object[] array = (Object[]) iterable;
                if (array.length > 0) {
                    // Grows the list once up front so adding the whole array does not resize
                    // repeatedly.
                    list.ensureCapacity(list.size() + array.length);
                    Collections.addAll(list, array);
                }
            } else {
                if (iterable instanceof Collection) {
                    list.addAll((Collection) iterable);
                } else {
                    if (iterable instanceof Iterable) {
                        Iterator iterator = ((Iterable) iterable).iterator();
                        while (iterator.hasNext()) {
                            Object next = iterator.next();
                            list.add(next);
                        }
                    } else {
                        if (!(iterable instanceof Iterator)) {
                            throw new UnsupportedOperationException(("Don't know how to spread " + iterable.getClass()));
                        }

                        Iterator iterator2 = (Iterator) iterable;
                        while (iterator2.hasNext()) {
                            Object next = iterator2.next();
                            list.add(next);
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs callable with reads observed under key. If delegate is a single-channel manager already
     * tied to a different key, it is first promoted. A new multi-channel holder is registered as a
     * global observer, filled with every entry of the old channel under the old key, committed,
     * and swapped in after the old manager is released. The callable then runs inside a nested
     * token whose observer belongs to key.
     */
    public final Object runAndWatch(CancellableJob key, Function0 callable) {
        Object result;
        if (this.delegate == null) {
            throw new IllegalStateException("Called runAndWatch on a manager that has been disposed of");
        }

        Subscriptions subs = (Subscriptions) this.delegate;
        if (subs instanceof SingleChannel) {
            SingleChannel singleChannel = (SingleChannel) subs;
            CancellableJob existingKey = singleChannel.channel;
            // Promotion happens only when the stored key is non-null and not equal to the new one;
            // the same key, or no key yet, stays on the single channel.
            if (existingKey != null && !existingKey.equals(key)) {
                ThemeHolder newChannel = new ThemeHolder((byte) 1);
                newChannel.store = StoreFactory.create();
                newChannel.list = new ArrayList();
                newChannel.storage = new ArrayMapStorage();

                ActionHolder newRegistry = new ActionHolder((byte) 21);
                newRegistry.target = newChannel;

                VarHandle.storeStoreFence();
                ChannelRegistry.advance(ChannelRegistry.global);
                Object lock = ChannelRegistry.lock;
                synchronized (lock) {
                    // The observer list is replaced by a new list holding the extra entry, under
                    // the registry lock, rather than modified in place.
                    ChannelRegistry.observers = CollectionsKt.plus(ChannelRegistry.observers, newRegistry);
                }
                Pending slottedPending = new Pending();
                slottedPending.holder = newRegistry;

                VarHandle.storeStoreFence();
                newChannel.pending = slottedPending;
                VarHandle.storeStoreFence();

                CancellableJob channel = singleChannel.channel;
                if (channel == null) {
                    throw new IllegalStateException("promote must only be called when a manager is managing subscriptions for one channel and needs to start managing them for a second");
                }
                Slots slots = singleChannel.slots;
                // Without slots the channel holds one value, which is null-checked and re-added
                // under the old key.
                if (slots == null) {
                    Object value = singleChannel.value;
                    value.getClass();
                    newChannel.add(channel, value);
                } else {
                    Object[] values = slots.values;
                    long[] flags = slots.flags;
                    // Metadata is read in 8-byte groups, one byte per slot. The last long is never
                    // scanned, since the loop stops at index length - 2.
                    int lastFlagIndex = flags.length - 2;
                    if (lastFlagIndex >= 0) {
                        int currentIndex = 0;
                        while (true) {
                            long group = flags[currentIndex];
                            // skip groups whose slots are all empty or deleted
                            if ((~group << 7 & group & 0x8080808080808080L) != 0x8080808080808080L) {
                                // Every group before the last scans 8 slots; at the last index the
                                // expression yields 7. For example, with three flag longs, group 0
                                // scans 8 slots and group 1 scans 7.
                                int remainingSlots = (8 - (~(currentIndex - lastFlagIndex) >>> 31));
                                for (int slot = 0; slot < remainingSlots; slot++) {
                                    // A metadata byte below 0x80 marks an occupied slot. Its value
                                    // sits at group × 8 + slot, for example group 2, slot 3 reads
                                    // values[19].
                                    if ((group & 0xffL) < 128L) {
                                        Object target = values[(currentIndex << 3) + slot];
                                        newChannel.add(channel, target);
                                    }
                                    group >>= 8;
                                }
                                if (remainingSlots != 8) {
                                    break;
                                }
                            }

                            if (currentIndex == lastFlagIndex) {
                                break;
                            }
                            currentIndex += 1;
                        }
                    }
                }

                // The new holder is committed before the old manager is released and before
                // delegate is replaced, so the entries are never held by neither.
                newChannel.commit();
                singleChannel.release();
                this.delegate = newChannel;
            }
        }

        subs = (Subscriptions) this.delegate;
        subs.getClass();
        ReadCallback observer = subs.observerFor(key);
        // The token is entered inside the try blocks, so the previous token is restored and the
        // new one disposed even when callable throws.
        Token token = ChannelRegistry.current().nested(observer);
        subs.begin(key);
        try {
            Token previous = token.enter();
            try {
                result = callable.invoke();
            } finally {
                Token.restore(previous);
            }
        } finally {
            token.dispose();
        }
        // Runs only after a normal return; an exception from callable skips finish and propagates.
        subs.finish();
        return result;
    }

    /**
     * Requires a Region delegate; copies the four edges of bounds into it.
     */
    public final void setRegionBounds(RegionBounds bounds) {
        ((Region) this.delegate).set(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

}
