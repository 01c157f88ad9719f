/*
 * Describes a measure policy whose intrinsic sizes come from its own measure method rather than
 * separate logic. Each default method wraps every measurable in a DefaultIntrinsicMeasurable that
 * reports its min or max width or height. It then packs the given width or height into constraints
 * and runs measure inside an IntrinsicsMeasureScope that keeps the caller's layout direction.
 * Height queries return getCount of the result and width queries return getIndex.
 */
package unnamed;

import androidx.compose.ui.layout.DefaultIntrinsicMeasurable;
import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.layout.IntrinsicMeasureScope;
import androidx.compose.ui.layout.IntrinsicMinMax;
import androidx.compose.ui.layout.IntrinsicWidthHeight;
import androidx.compose.ui.layout.IntrinsicsMeasureScope;
import androidx.compose.ui.layout.MeasureScope;
import java.util.ArrayList;
import java.util.List;

public interface IntrinsicMeasurePolicy {

   /**
    * Implementations receive the wrapped DefaultIntrinsicMeasurable lists built below as well as
    * real children, so they must rely only on what those wrappers support.
    */
   SlotProvider measure(MeasureScope scope, List measurables, long constraints);

   default int maxIntrinsicHeight(IntrinsicMeasureScope scope, List measurables, int width) {
      ArrayList requests = new ArrayList(measurables.size());
      int index = 0;

      for(int size = measurables.size(); index < size; ++index) {
         IntrinsicMeasurable item = (IntrinsicMeasurable)measurables.get(index);
         requests.add(new DefaultIntrinsicMeasurable(item, IntrinsicMinMax.Max, IntrinsicWidthHeight.Height));
      }

      // The given width goes into the first slot of ConstraintsHelper.pack$default with mask 13.
      // The width queries instead put the height into the second slot with mask 7.
      long constraints = ConstraintsHelper.pack$default(width, 0, 13);
      // A new IntrinsicsMeasureScope is made for each query, so no measuring state is shared
      // between calls.
      return measure(new IntrinsicsMeasureScope(scope, scope.getLayoutDirection()), requests, constraints).getCount();
   }

   default int maxIntrinsicWidth(IntrinsicMeasureScope scope, List measurables, int height) {
      ArrayList requests = new ArrayList(measurables.size());
      int index = 0;

      for(int size = measurables.size(); index < size; ++index) {
         IntrinsicMeasurable item = (IntrinsicMeasurable)measurables.get(index);
         requests.add(new DefaultIntrinsicMeasurable(item, IntrinsicMinMax.Max, IntrinsicWidthHeight.Width));
      }

      long constraints = ConstraintsHelper.pack$default(0, height, 7);
      return measure(new IntrinsicsMeasureScope(scope, scope.getLayoutDirection()), requests, constraints).getIndex();
   }

   default int minIntrinsicHeight(IntrinsicMeasureScope scope, List measurables, int width) {
      ArrayList requests = new ArrayList(measurables.size());
      int index = 0;

      for(int size = measurables.size(); index < size; ++index) {
         IntrinsicMeasurable item = (IntrinsicMeasurable)measurables.get(index);
         requests.add(new DefaultIntrinsicMeasurable(item, IntrinsicMinMax.Min, IntrinsicWidthHeight.Height));
      }

      long constraints = ConstraintsHelper.pack$default(width, 0, 13);
      return measure(new IntrinsicsMeasureScope(scope, scope.getLayoutDirection()), requests, constraints).getCount();
   }

   default int minIntrinsicWidth(IntrinsicMeasureScope scope, List measurables, int height) {
      ArrayList requests = new ArrayList(measurables.size());
      int index = 0;

      for(int size = measurables.size(); index < size; ++index) {
         IntrinsicMeasurable item = (IntrinsicMeasurable)measurables.get(index);
         requests.add(new DefaultIntrinsicMeasurable(item, IntrinsicMinMax.Min, IntrinsicWidthHeight.Width));
      }

      long constraints = ConstraintsHelper.pack$default(0, height, 7);
      return measure(new IntrinsicsMeasureScope(scope, scope.getLayoutDirection()), requests, constraints).getIndex();
   }
}
