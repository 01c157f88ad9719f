/*
 * Any type that exposes a label string, sharing one DEFAULT constant from LabelConstants.
 */
package unnamed;

public interface LabeledItem {
    LabelConstants DEFAULT = LabelConstants.DEFAULT;

    String getLabel();
}
