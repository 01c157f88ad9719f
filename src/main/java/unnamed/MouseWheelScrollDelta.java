/*
 * An immutable pair of a packed scroll offset and a timestamp in milliseconds, with value equality
 * and merging.
 */
package unnamed;

public final class MouseWheelScrollDelta {
   public final long timeMillis;
   public final long value;

   public MouseWheelScrollDelta(long value, long timeMillis) {
      this.value = value;
      this.timeMillis = timeMillis;
   }

   public final MouseWheelScrollDelta merge(MouseWheelScrollDelta other) {
      // Adds the offsets through OffsetFormatter.plus and keeps the later timestamp. For example,
      // times 100 and 250 give 250.
      return new MouseWheelScrollDelta(OffsetFormatter.plus(this.value, other.value), Math.max(this.timeMillis, other.timeMillis));
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         if (other instanceof MouseWheelScrollDelta) {
            MouseWheelScrollDelta delta = (MouseWheelScrollDelta)other;
            // Offsets are compared with OffsetFormatter.isEqual, not by raw long equality.
            if (OffsetFormatter.isEqual(this.value, delta.value) && this.timeMillis == delta.timeMillis) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public final int hashCode() {
      // 1237 is Boolean.hashCode(false), matching the fixed shouldApplyImmediately=false that
      // toString prints.
      return (Long.hashCode(this.value) * 31 + Long.hashCode(this.timeMillis)) * 31 + 1237;
   }

   @Override
   public final String toString() {
      return "MouseWheelScrollDelta(value=" + OffsetFormatter.format(this.value) + ", timeMillis=" + this.timeMillis + ", shouldApplyImmediately=false)";
   }
}
