/*
 * A BaseNode that also stores a label and the exact children list passed in.
 */
package unnamed;

import java.util.ArrayList;

public final class TreeNode extends BaseNode {
   public final String label;
   public final ArrayList children;

   public TreeNode(String name, TreeNode parent, ArrayList children, String label) {
      super(name, parent);
      this.children = children;
      this.label = label;
   }
}
