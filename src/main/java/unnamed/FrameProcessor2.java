package unnamed;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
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

/**
 * One callback type whose behaviour is picked by mode. Each case casts the receiver and the
 * argument to a different type, so a receiver that doesn't match its mode throws
 * ClassCastException when invoked.
 * Only the view-model modes 4 to 7 are handled here; the others live in NodeCallbackReference.
 */
public final class FrameProcessor2 extends FunctionReferenceImpl implements Function1 {
    public final byte mode;

    public FrameProcessor2(int i, Object obj, Class cls, String str, String str2, int i2, byte b) {
        super(i, obj, cls, str, str2, i2);
        this.mode = b;
    }

    /**
     * Fixes mode 4, bound to CameraController.onScreenLit, which takes one Boolean.
     */
    public FrameProcessor2(CameraViewModel cameraController) {
        super(1, cameraController, CameraViewModel.class, "onScreenLit", "onScreenLit(Z)V", 0);
        this.mode = 4;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 4:
                Boolean bool = (Boolean) obj;
                bool.getClass();
                MutableStateFlow screenLit = ((CameraViewModel) this.receiver).screenLitState;
                screenLit.getClass();
                screenLit.setValue(bool);
                return Unit.INSTANCE;
            case 5:
                FlashMode flashMode = (FlashMode) obj;
                flashMode.getClass();
                ((CameraViewModel) this.receiver).setFlashMode(flashMode);
                return Unit.INSTANCE;
            case 6:
                int intValue = ((Number) obj).intValue();
                CameraViewModel cameraController = (CameraViewModel) this.receiver;
                MutableStateFlow state = cameraController._uiState;
                Object value = state.getValue();
                // Retries the compare-and-set until no concurrent update intervened, so other
                // fields changed meanwhile are kept. The capture request is rebuilt only after the
                // new state is stored.
                while (!state.compareAndSet(value, CameraUiState.copy((CameraUiState) value, 0, null, 0.0d, 0, null, false, false, null, intValue, 0, null, false, 0, 0, false, false, null, null, null, 0, false, null, 4194047))) {
                    value = state.getValue();
                }
                cameraController.applyRequestState();
                return Unit.INSTANCE;
            case 7:
                ((CameraViewModel) this.receiver).setBurstCount(((Number) obj).intValue());
                return Unit.INSTANCE;
        }
        throw new IllegalArgumentException("Modes 0 to 3 and others are NodeCallbackReference's");
    }
}
