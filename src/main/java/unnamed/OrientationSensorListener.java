/*
 * Turns each sensor reading into camera UI state. The values are copied into the view model's
 * orientation. With the level setting on, the normalized vector goes to the overlay flow;
 * otherwise the overlay is cleared. When a metering reference orientation exists and the device
 * has turned more than 10 degrees from it, an unlocked metering point is cleared and exposure
 * compensation is reset.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import java.lang.invoke.VarHandle;
import java.util.Arrays;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class OrientationSensorListener implements SensorEventListener {
    public CameraViewModel owner;

    @Override
    public final void onSensorChanged(SensorEvent event) {
        event.getClass();
        float[] values = event.values;
        values.getClass();
        // Copying means later changes to the event's array don't reach the stored orientation.
        float[] fArrCopyOf = Arrays.copyOf(values, values.length);
        CameraViewModel cameraViewModel = this.owner;
        MutableStateFlow resultHolder = cameraViewModel._overlay;
        cameraViewModel.orientation = fArrCopyOf;
        MutableStateFlow resultHolder2 = cameraViewModel._uiState;
        if (((CameraUiState) resultHolder2.getValue()).settings.level) {
            // Three components are read, so the sensor must report at least three values or
            // indexing throws.
            float f = fArrCopyOf[0];
            float f2 = fArrCopyOf[1];
            float f3 = fArrCopyOf[2];
            float fSqrt = (float) Math.sqrt((f3 * f3) + ((f2 * f2) + (f * f)));
            // A zero-length vector would divide by zero, so in that case the overlay is left as it
            // was.
            if (fSqrt > 0.0f) {
                // Normalized vector rounded to steps of 1/400.
                float fF = Math.round(fArrCopyOf[0] / fSqrt * 400.0f) / 400.0f;
                // Example: a component of 0.70712 times 400 is 282.848, which rounds to 283 and
                // gives 0.7075.
                float fF2 = Math.round(fArrCopyOf[1] / fSqrt * 400.0f) / 400.0f;
                float fF3 = Math.round(fArrCopyOf[2] / fSqrt * 400.0f) / 400.0f;
                ShadowParams shadowParams = new ShadowParams();
                shadowParams.x = fF;
                shadowParams.y = fF2;
                shadowParams.z = fF3;
                VarHandle.storeStoreFence();
                resultHolder.getClass();
                resultHolder.setValue(shadowParams);
            }
        } else if (resultHolder.getValue() != null) {
            resultHolder.setValue(null);
        }
        float[] fArr = cameraViewModel.meteringOrientation;
        if (fArr != null) {
            float f4 = fArrCopyOf[0];
            float f5 = fArr[0];
            float f6 = fArrCopyOf[1];
            float f7 = fArr[1];
            float f8 = fArrCopyOf[2];
            float f9 = fArr[2];
            // Product of the two vector lengths. The dot product divided by it is the cosine, and
            // it is clamped to -1..1 so acos stays in its domain.
            float fSqrt2 = (float) Math.sqrt(((f9 * f9) + ((f7 * f7) + (f5 * f5))) * ((f8 * f8) + ((f6 * f6) + (f4 * f4))));
            // Angle in degrees between the current and the reference vector.
            double dDegrees = fSqrt2 == 0.0f ? 0.0d : Math.toDegrees(Math.acos(RangesKt.coerceIn(((f8 * f9) + ((f6 * f7) + (f4 * f5))) / fSqrt2, -1.0f, 1.0f)));
            // Example: (0,0,1) against (0,1,1) gives cosine 0.7071, which is 45 degrees, so this
            // check passes.
            if (!(dDegrees > 10.0d) || ((CameraUiState) resultHolder2.getValue()).meteringLocked) {
                return;
            }
            if (((CameraUiState) resultHolder2.getValue()).meteringPoint == null) {
                return;
            }
            // The reference is dropped first, so the reset fires once until a new reference is
            // stored.
            cameraViewModel.meteringOrientation = null;
            MutableStateFlow resultHolder3 = resultHolder2;
            // Compare-and-set retries until no other update lands between the read and the write.
            while (true) {
                Object value = resultHolder3.getValue();
                if (resultHolder3.compareAndSet(value, CameraUiState.copy((CameraUiState) value, 0, null, 0.0d, 0, null, false, false, null, null, 0, null, false, 0, 0, false, false, null, null, null, 0, false, null, 4194287))) {
                    break;
                }
            }
            CameraEngine cameraEngine = cameraViewModel.controller;
            cameraEngine.setExposureCompensation(null);
        }
    }

    /**
     * Accuracy changes are ignored.
     */
    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
