/*
 * Collects the elements of a serial descriptor by name. Keys, descriptors, extras and flags are
 * kept as parallel lists in registration order, and keySet rejects duplicate names.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class ElementRegistry {
    public final String name;
    public List values;
    public final ArrayList keys;
    public final HashSet keySet;
    public final ArrayList elements;
    public final ArrayList extras;
    public final ArrayList flags;

    public ElementRegistry(String serialName) {
        this.name = serialName;
        this.values = CollectionsKt.emptyList();
        this.keys = new ArrayList();
        this.keySet = new HashSet();
        this.elements = new ArrayList();
        this.extras = new ArrayList();
        this.flags = new ArrayList();
    }

    public static void register(ElementRegistry self, String elementName, SerialDescriptor descriptor) {
        self.getClass();
        elementName.getClass();
        descriptor.getClass();
        // HashSet.add returns false for a name already present, so a repeated name throws before
        // any list changes, which keeps the four lists the same length.
        if (!self.keySet.add(elementName)) {
            throw new IllegalArgumentException(("Element with name '" + elementName + "' is already registered in " + self.name).toString());
        }
        self.keys.add(elementName);
        self.elements.add(descriptor);
        self.extras.add(CollectionsKt.emptyList());
        self.flags.add(false);
    }
}
