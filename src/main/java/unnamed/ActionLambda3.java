/*
 * Implements a one-argument Kotlin callback whose behaviour is fixed by a kind byte at
 * construction and whose inputs sit in three untyped public slots that the caller fills before
 * invoke. invoke casts those slots and its argument by kind and returns a label string, or null
 * for kind 27 when no label applies. Unhandled kinds throw IllegalArgumentException, and each
 * throwable from the switch leaves through rethrow unchanged.
 */
package unnamed;

import android.content.res.Resources;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

// Shared callback body; the kind byte selects which behaviour runs.
public final class ActionLambda3 implements Function1 {
    public final byte kind;
    /**
     * For kinds 26 and 27, second holds a ValueFormatter and third the Resources; an empty or
     * wrongly typed slot fails with a cast or null error inside invoke.
     */
    public Object first;
    public Object second;
    public Object third;

    public ActionLambda3(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        try {
            byte kind = this.kind;
            Unit unit = Unit.INSTANCE;
            switch (kind) {
                // The value labels of the pro pickers in CameraControls.drawControls. Kind 26 labels a focus
                // distance in diopters (cm, m or infinity; a lens that is not calibrated gets a fixed label).
                // Kind 27 labels the shutter speed at an index of first, only for the speeds in
                // CameraControls.SHUTTER_SPEED_NANOS.
                case 26:
                    {
                        LensInfo lens = (LensInfo) this.first;
                        ValueFormatter formatter = (ValueFormatter) second;
                        Resources resources = (Resources) third;
                        double rawValue = (Double) arg;
                        boolean enabled = lens.enabled;
                        List steps = ZoomLevels.zoomSteps;
                        Double converted;
                        // Diopters at or below 0.001 skip the division and take the label at the
                        // else branch, even for a disabled lens, because the null test comes
                        // before the enabled test.
                        if (rawValue <= 0.001) {
                            converted = null;
                        } else {
                            // Diopters become centimetres, e.g. 2.0 diopters gives 50 cm.
                            converted = 100.0 / rawValue;
                        }
                        String string;
                        if (converted != null) {
                            double value = converted;
                            if (!enabled) {
                                string = resources.getString(2131427697);
                            } else if (value < 10.0) {
                                // Below 10 cm the value goes to half steps: 3.3 doubles to 6.6,
                                // rounds to 7 and halves to 3.5.
                                string = resources.getString(2131427695, formatter.format(MathUtils.round(value * 2.0) / 2.0));
                            } else if (value < 100.0) {
                                string = resources.getString(2131427695, String.valueOf(MathUtils.round(value)));
                            } else {
                                // From 100 cm the value is shown in metres: 250 cm gives 2.5
                                // through the formatter, while 1500 cm gives the whole number 15.
                                double scaled = value / 100.0;
                                if (value < 1000.0) {
                                    string = resources.getString(2131427696, formatter.format(scaled));
                                } else {
                                    string = resources.getString(2131427696, String.valueOf(MathUtils.round(scaled)));
                                }
                            }
                        } else {
                            string = resources.getString(2131427699);
                        }
                        return string;
                    }
                case 27:
                    {
                        List values = (List) this.first;
                        ValueFormatter formatter = (ValueFormatter) second;
                        Resources resources = (Resources) third;
                        // arg is an index into first; an index outside the list makes List.get
                        // throw.
                        Object value = values.get((Integer) arg);
                        long longValue = ((Number) value).longValue();
                        // Values missing from the shutter speed list yield null, so no label is
                        // shown.
                        Number number = (Long) (!CameraControls.SHUTTER_SPEED_NANOS.contains(Long.valueOf(longValue)) ? null : value);
                        return number != null ? CameraControls.formatExposureTime(number.longValue(), formatter, resources) : null;
                    }
                // Kinds 0 to 25, 28 and 29 (the fade) live in ActionLambda3Bodies.
                default:
                    throw new IllegalArgumentException("ActionLambda3 kind " + kind);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable, checked ones included, propagates
        // unchanged.
        throw (T) thrown;
    }
}
