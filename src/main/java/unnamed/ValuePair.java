/*
 * Holds two values and compares them field by field with Intrinsics.areEqual, which treats two
 * nulls as equal, so equal pairs produce equal hashes.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ValuePair {
   public final Object first;
   public final Object second;

   public ValuePair(Object first, Object second) {
      this.first = first;
      this.second = second;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other == null || !(other instanceof ValuePair)) {
         return false;
      } else if (!Intrinsics.areEqual(this.first, ((ValuePair)other).first)) {
         return false;
      } else {
         return Intrinsics.areEqual(this.second, ((ValuePair)other).second);
      }
   }

   @Override
   public final int hashCode() {
      // Combines the hashes as first * 31 + second, so hashes 1 and 2 give 33, while the swapped
      // pair gives 64.
      return this.first.hashCode() * 31 + this.second.hashCode();
   }
}
