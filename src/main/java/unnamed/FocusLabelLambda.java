package unnamed;

import android.content.res.Resources;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function1;

/**
 * Labels of the focus picker in CameraControls.drawControls (kind 9): the last entry is infinity;
 * on a calibrated lens the distances close to one of ZoomLevels.zoomStepSet (cm) are labelled with
 * the focus label of third, all others get no label.
 */
public final class FocusLabelLambda implements Function1 {
   public final byte current_step;
   public Object first;
   public Object second;
   public Object third;
   public Object fourth;

   public FocusLabelLambda(byte kind) {
      this.current_step = kind;
   }

   @Override
   public final Object invoke(Object argument) {
      Object result = null;
      {
            List ratios = (List) this.first;
            Resources resources = (Resources) this.second;
            LensInfo options = (LensInfo) this.fourth;
            Function1 formatter = (Function1) this.third;
            int index = (Integer) argument;
            double ratio = ((Number) ratios.get(index)).doubleValue();
            // The last index always gets the fixed resource label, whatever its ratio.
            if (index == ratios.size() - 1) {
               result = resources.getString(2131427699);
            } else if (options.enabled) {
               List allRatios = ZoomLevels.zoomSteps;
               Number number;
               // Ratios at or below 0.001 are not inverted, which avoids dividing by near-zero
               // values. Otherwise, for example, a ratio of 0.5 gives 200.
               if (ratio <= 0.001) {
                  number = null;
               } else {
                  number = 100.0 / ratio;
               }
               if (number != null) {
                  double inverse = number.doubleValue();
                  Iterable common = (Iterable) ZoomLevels.zoomStepSet;
                  // An empty common list yields no label; with no close match the result is null.
                  if (!(common instanceof Collection) || !((Collection) common).isEmpty()) {
                     Iterator iterator = common.iterator();
                     // Only label values close to one of the common ratios.
                     do {
                        if (!iterator.hasNext()) {
                           return result;
                        }
                     } while (!(Math.abs(((Number) iterator.next()).doubleValue() - inverse) < 0.01));
                     result = (String) formatter.invoke(ratio);
                  }
               }
            }
            return result;
         }
   }
}
