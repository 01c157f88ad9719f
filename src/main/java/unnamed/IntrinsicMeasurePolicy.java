package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Measure policy whose intrinsic sizes come from running the normal measure on wrapped children
 * rather than from separate intrinsic logic.
 */
public interface IntrinsicMeasurePolicy {

   SlotProvider measure(LayoutNode scope, List measurables, long constraints);

   default int maxIntrinsicHeight(IntrinsicMeasureScope scope, List measurables, int width) {
      // Each child is wrapped with the requested size kind and dimension, so measure sees
      // intrinsic requests in the original child order; an empty list yields an empty request
      // list.
      ArrayList requests = new ArrayList(measurables.size());
      int index = 0;

      for(int size = measurables.size(); index < size; ++index) {
         MeasurableChild item = (MeasurableChild)measurables.get(index);
         requests.add(new IntrinsicRequest(item, IntrinsicSize.Max, IntrinsicDimension.Height, (byte)0));
      }

      // The given width is packed into the constraints used for this pass; the height variants
      // read the result through getCount.
      long constraints = ConstraintsHelper.pack$default(width, 0, 13);
      return measure(new MeasureScopeAdapter(scope, scope.getLayoutDirection()), requests, constraints).getCount();
   }

   default int maxIntrinsicWidth(IntrinsicMeasureScope scope, List measurables, int height) {
      ArrayList requests = new ArrayList(measurables.size());
      int index = 0;

      for(int size = measurables.size(); index < size; ++index) {
         MeasurableChild item = (MeasurableChild)measurables.get(index);
         requests.add(new IntrinsicRequest(item, IntrinsicSize.Max, IntrinsicDimension.Width, (byte)0));
      }

      // The given height is packed here; the width variants read the result through getIndex
      // instead.
      long constraints = ConstraintsHelper.pack$default(0, height, 7);
      return measure(new MeasureScopeAdapter(scope, scope.getLayoutDirection()), requests, constraints).getIndex();
   }

   default int minIntrinsicHeight(IntrinsicMeasureScope scope, List measurables, int width) {
      ArrayList requests = new ArrayList(measurables.size());
      int index = 0;

      for(int size = measurables.size(); index < size; ++index) {
         MeasurableChild item = (MeasurableChild)measurables.get(index);
         requests.add(new IntrinsicRequest(item, IntrinsicSize.Min, IntrinsicDimension.Height, (byte)0));
      }

      long constraints = ConstraintsHelper.pack$default(width, 0, 13);
      return measure(new MeasureScopeAdapter(scope, scope.getLayoutDirection()), requests, constraints).getCount();
   }

   default int minIntrinsicWidth(IntrinsicMeasureScope scope, List measurables, int height) {
      ArrayList requests = new ArrayList(measurables.size());
      int index = 0;

      for(int size = measurables.size(); index < size; ++index) {
         MeasurableChild item = (MeasurableChild)measurables.get(index);
         requests.add(new IntrinsicRequest(item, IntrinsicSize.Min, IntrinsicDimension.Width, (byte)0));
      }

      long constraints = ConstraintsHelper.pack$default(0, height, 7);
      return measure(new MeasureScopeAdapter(scope, scope.getLayoutDirection()), requests, constraints).getIndex();
   }
}
