package unnamed;

/**
 * Two-argument lambda that re-invokes a composable with the stored arguments. switchId 0 selects
 * labeledIcon; any other value selects showLabeledItem.
 */
public final class DeferredComposable implements BiLambda {
   public final byte switchId;
   public int count;
   public float size;
   public Modifier2 modifier;
   public CharSequence label;
   public LambdaBase state;

   public DeferredComposable(byte switchId) {
      this.switchId = switchId;
   }

   @Override
   public final Object invoke(Object p0, Object p1) {
      byte z = this.switchId;
      UnitValue unit = UnitValue.INSTANCE;
      switch (z) {
         case 0: {
            LaunchCallback callback = (LaunchCallback)this.label;
            Modifier2 modifier = this.modifier;
            float size = this.size;
            PointerState content = (PointerState)this.state;
            int count = this.count;
            UiComposer composer = (UiComposer)p0;
            // count holds the stored change flags here. The | 1 sets bit 1 before updateFlags.
            MathUtils.labeledIcon(callback, modifier, size, content, composer, ComposeFlags.updateFlags(count | 1));
            return unit;
         }
         default: {
            int count = this.count;
            String label = (String)this.label;
            float size = this.size;
            Modifier2 modifier = this.modifier;
            Action onClick = (Action)this.state;
            UiComposer composer = (UiComposer)p0;
            // count is a plain argument here, so only 1 goes to updateFlags.
            CameraControls.showLabeledItem(count, label, size, modifier, onClick, composer, ComposeFlags.updateFlags(1));
            return unit;
         }
      }
   }
}
