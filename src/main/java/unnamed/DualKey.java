/*
 * Pairs two shapes as one value: two keys are equal when both shapes match by Intrinsics.areEqual,
 * and hashCode gives first*31+second, so shape hashes 3 and 5 give 98. hashCode needs both shapes
 * to be non-null.
 */
package unnamed;

import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.internal.Intrinsics;

public final class DualKey {
   public final Shape first;
   public final Shape second;

   public DualKey(Shape a, Shape b) {
      this.first = a;
      this.second = b;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o != null && o instanceof DualKey) {
         DualKey dualKey = (DualKey)o;
         return Intrinsics.areEqual(this.first, ((DualKey) o).first) && Intrinsics.areEqual(this.second, dualKey.second);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return (this.first.hashCode() * 31) + this.second.hashCode();
   }
}
