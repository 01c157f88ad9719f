/*
 * Holds one mutable, untyped list of items in a public field.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemHolder {
    public ArrayList items;
}
