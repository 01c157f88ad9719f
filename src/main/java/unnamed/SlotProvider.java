/*
 * Exposes a count, an item map and an index with reset; the overlay and both transitions default
 * to null unless an implementer overrides them.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.Map;

public interface SlotProvider {
   int getCount();

   Map getItemMap();

   default Function2 getOverlay() {
      return null;
   }

   default Function1 getEnterTransition() {
      return null;
   }

   default Function1 getExitTransition() {
      return null;
   }

   int getIndex();

   void reset();
}
