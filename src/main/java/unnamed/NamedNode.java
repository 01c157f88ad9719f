/*
 * A BaseNode built from a serial descriptor. Its label is a mutable field that getLabel returns as
 * is, and it stays null until assigned.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class NamedNode extends BaseNode {
    public String label;

    @Override
    public final String getLabel() {
        return this.label;
    }

    public NamedNode(SerialDescriptor descriptor) {
        super(descriptor);
    }
}
