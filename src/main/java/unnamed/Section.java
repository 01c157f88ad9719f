/*
 * Value type pairing an optional title with a list of blocks, compared and hashed by both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class Section {
    public String title;
    public List blocks;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof Section)) {
            return false;
        } else {
            Section other = (Section) o;
            if (!Intrinsics.areEqual(title, other.title)) {
                return false;
            } else if (!Intrinsics.areEqual(blocks, other.blocks)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        int result;
        if (title == null) {
            result = 0;
        } else {
            result = title.hashCode();
        }
        int hash = result * 31;
        // blocks must be non-null here, even though equals accepts null; with a null title the
        // result is just blocks.hashCode(), and because list hashes depend on order, the same
        // blocks in another order give a different hash.
        int blocksHash = blocks.hashCode();
        result = blocksHash + hash;
        return result;
    }

    @Override
    public final String toString() {
        return "Section(title=" + title + ", blocks=" + blocks + ")";
    }
}
