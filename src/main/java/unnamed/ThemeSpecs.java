/*
 * Two shared ThemeSpec instances, built once at class load from variant bytes.
 */
package unnamed;

public final class ThemeSpecs {
   public static final ThemeSpec standard;
   public static final ThemeSpec emphasized;

   static {
      standard = new ThemeSpec((byte)14);
      emphasized = new ThemeSpec((byte)15);
   }
}
