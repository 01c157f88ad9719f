/*
 * Presents a fixed array of enum constants as a read-only, random-access list. Lookups by element
 * use the constant's ordinal as an index and check that the same instance sits there. That makes
 * contains, indexOf and lastIndexOf constant-time, with no scan.
 */
package unnamed;

import kotlin.collections.AbstractList;
import kotlin.enums.EnumEntries;
import java.io.Serializable;
import java.util.RandomAccess;

public final class EnumEntryList extends AbstractList implements EnumEntries, RandomAccess, Serializable {
   /**
    * Must be set before use, since the no-argument constructor leaves it null. Lookups assume each
    * constant sits at the index equal to its ordinal.
    */
   public Enum[] entries;

   @Override
   public final boolean contains(Object element) {
      if (element instanceof Enum) {
         Enum entry = (Enum)element;
         Enum[] entries = this.entries;
         int ordinal = entry.ordinal();
         entries.getClass();
         Enum found;
         // An ordinal outside the array, such as one from a constant of a larger enum type, counts
         // as absent instead of throwing.
         if (ordinal >= 0 && ordinal < entries.length) {
            found = entries[ordinal];
         } else {
            found = null;
         }

         if (found == entry) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final Object get(int index) {
      Enum[] entries = this.entries;
      int length = entries.length;
      if (index >= 0 && index < length) {
         return entries[index];
      } else {
         // An out-of-range index throws with the index and size.
         throw new IndexOutOfBoundsException("index: " + index + ", size: " + length);
      }
   }

   @Override
   public final int getSize() {
      return this.entries.length;
   }

   @Override
   public final int indexOf(Object element) {
      if (!(element instanceof Enum)) {
         return -1;
      } else {
         Enum entry = (Enum)element;
         int ordinal = entry.ordinal();
         Enum[] entries = this.entries;
         entries.getClass();
         Enum found;
         if (ordinal >= 0 && ordinal < entries.length) {
            found = entries[ordinal];
         } else {
            found = null;
         }

         // This is an identity check: a constant of another enum type with the same ordinal, say
         // 2, finds a different object at index 2 and returns -1.
         if (found != entry) {
            return -1;
         } else {
            return ordinal;
         }
      }
   }

   @Override
   public final int lastIndexOf(Object element) {
      if (!(element instanceof Enum)) {
         return -1;
      } else {
         Enum entry = (Enum)element;
         int ordinal = entry.ordinal();
         Enum[] entries = this.entries;
         entries.getClass();
         Enum found;
         if (ordinal >= 0 && ordinal < entries.length) {
            found = entries[ordinal];
         } else {
            found = null;
         }

         if (found != entry) {
            return -1;
         } else {
            return ordinal;
         }
      }
   }

   public EnumEntryList() {
      super();
   }
}
