package unnamed;

import java.util.Map;

public interface SlotProvider {
   int getCount();

   Map getItemMap();

   /**
    * Overlay and both transitions default to null. Implementers override only those they supply.
    */
   default im0 getOverlay() {
      return null;
   }

   default Callback getEnterTransition() {
      return null;
   }

   default Callback getExitTransition() {
      return null;
   }

   int getIndex();

   void reset();
}
