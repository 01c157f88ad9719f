/*
 * A drawing node contract in which onReset does nothing unless an implementation overrides it.
 */
package unnamed;

import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.node.DelegatableNode;

public interface Observer extends DelegatableNode {
   default void onReset() {
   }

   void draw(ContentDrawScope scope);
}
