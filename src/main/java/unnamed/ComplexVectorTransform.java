/*
 * Replaces the floats at index and index + 1 with the long the blender returns, putting its high
 * 32 bits at index and its low 32 bits at index + 1.
 */
package unnamed;

public final class ComplexVectorTransform extends FloatPointArray {
   public final void applyPair(FloatBlender blender, int index) {
      float[] values = this.values;
      float first = values[index];
      int next = index + 1;
      long packed = blender.mix(first, values[next]);
      values[index] = Float.intBitsToFloat((int)(packed >> 32 & -1L));
      values[next] = Float.intBitsToFloat((int)(packed & -1L));
   }

   public ComplexVectorTransform(float[] values) {
      super(values);
   }
}
