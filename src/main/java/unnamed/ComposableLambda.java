package unnamed;

/**
 * The tag picks which composable is called again with the stored modifier, content and changed
 * value. All tags use the same three fields.
 */
public final class ComposableLambda implements im0 {
   public final byte tag;

   public int changed;
   public Modifier2 modifier;
   public PointerState content;

   public ComposableLambda(byte b) {
      tag = b;
   }

   @Override
   public final Object h(Object o, Object o1) {
      wn2 unit = wn2.a;
      switch (this.tag) {
         case 0: {
            Modifier2 modifier2 = this.modifier;
            PointerState state = this.content;
            int changed2 = this.changed;
            an0 composer = (an0) o;
            ((Integer) o1).getClass();
            // changed | 1 forces the lowest bit on before flagValue, so a stored changed of 6
            // becomes 7.
            SettingsItem.l(modifier2, state, composer, Flags.flagValue(changed2 | 1));
            return unit;
         }
         case 1: {
            Modifier2 modifier3 = this.modifier;
            PointerState state2 = this.content;
            int changed3 = this.changed;
            an0 composer2 = (an0) o;
            ((Integer) o1).getClass();
            SettingsItem.m(modifier3, state2, composer2, Flags.flagValue(changed3 | 1));
            return unit;
         }
         case 2: {
            Modifier2 modifier4 = this.modifier;
            PointerState state3 = this.content;
            int changed4 = this.changed;
            an0 composer3 = (an0) o;
            ((Integer) o1).getClass();
            ToggleRow.d(modifier4, state3, composer3, Flags.flagValue(changed4 | 1));
            return unit;
         }
         default: {
            Modifier2 modifier5 = this.modifier;
            PointerState state4 = this.content;
            int changed5 = this.changed;
            an0 composer4 = (an0) o;
            ((Integer) o1).getClass();
            cn1.a(modifier5, state4, composer4, Flags.flagValue(changed5 | 1));
            return unit;
         }
      }
   }
}
