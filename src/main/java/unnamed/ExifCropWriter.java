/*
 * Reads two paired values from the first image file directory of a TIFF-structured file, computes
 * an even-aligned crop rectangle from them, and writes the result back over the same entries in
 * place. applyCropToFile parses the 8-byte header and the directory, looking for the entries
 * tagged 50719 and 50720. readRationalValues and readValue decode each pair by field type,
 * computeCropRect derives left, top, width and height, and writeRationalValues encodes them in
 * each entry's original type with positioned writes. The shared typeSizes map limits all of them
 * to field types 3, 4 and 5.
 */
package unnamed;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;
import kotlin.text.Charsets;
import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.Os;

import java.io.EOFException;
import java.io.FileDescriptor;
import java.io.InterruptedIOException;
import java.lang.invoke.VarHandle;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;
import java.util.Map;

public abstract class ExifCropWriter {
   // TIFF field type -> size in bytes of one component
   public static final Map typeSizes;

   /**
    * Returns false without writing when the byte-order mark, the value 42, an entry's type or
    * count, or the p7 size is unexpected. Read and write failures propagate as exceptions. Returns
    * true once both entries have been rewritten.
    */
   public static boolean applyCropToFile(final FileSource source, double ratio, double maxAspectRatio, double[] cropRatios) throws ErrnoException, EOFException, InterruptedIOException {
      byte[] headerBytes = source.readBytes(8, 0L);
      // The first two bytes choose the byte order for every later read and write: II means
      // little-endian and MM means big-endian.
      String order = new String(headerBytes, 0, 2, Charsets.UTF_8);
      ByteOrder byteOrder;
      if (order.equals("II")) {
         byteOrder = ByteOrder.LITTLE_ENDIAN;
      } else {
         if (!order.equals("MM")) {
            return false;
         }

         byteOrder = ByteOrder.BIG_ENDIAN;
      }

      ByteBuffer header = ByteBuffer.wrap(headerBytes).order(byteOrder);
      if (header.getShort(2) != 42) {
         return false;
      } else {
         // The directory offset is read as an unsigned 32-bit value, so a negative int becomes its
         // unsigned long equivalent.
         long ifdOffset = (long)header.getInt(4) & 4294967295L;
         ByteBuffer countBuffer = ByteBuffer.wrap(source.readBytes(2, ifdOffset)).order(byteOrder);
         int entryCount = countBuffer.getShort() & '\uffff';
         long entriesStart = ifdOffset + 2L;
         // entryCount is at most 65535, so entryCount * 12 fits in an int, and all entries are
         // read in one block.
         ByteBuffer entries = ByteBuffer.wrap(source.readBytes(entryCount * 12, entriesStart)).order(byteOrder);
         TiffEntry2 p3Entry = null;
         TiffEntry2 p7Entry = null;
         int i = 0;

         // Each IFD entry is 12 bytes: tag, type, count, value or value offset
         while(i < entryCount) {
            int baseOffset = i * 12;
            int tag = entries.getShort(baseOffset) & '\uffff';
            // Entries with other tags are ignored. If a tag repeats, the later entry replaces the
            // earlier one.
            if (tag != 50719 && tag != 50720) {
               ++i;
            } else {
               int type = entries.getShort(baseOffset + 2) & '\uffff';
               int count = entries.getInt(baseOffset + 4);
               Integer typeSize = (Integer)typeSizes.get(type);
               // The entry must have a type listed in typeSizes and exactly two components, or the
               // whole operation returns false.
               if (typeSize == null) {
                  return false;
               }

               int componentSize = typeSize;
               if (count != 2) {
                  return false;
               }

               // Values of up to four bytes are stored inline in the entry
               long valueOffset = (long)(componentSize << 1) <= 4L ? (long)baseOffset + entriesStart + 8L : (long)entries.getInt(baseOffset + 8) & 4294967295L;
               // For type 3, the two 2-byte values fit inside the entry, so the offset is the
               // absolute file position of its value field. Types 4 and 5 use the stored unsigned
               // offset instead.
               TiffEntry2 entry = new TiffEntry2();
               entry.type = type;
               entry.offset = valueOffset;
               VarHandle.storeStoreFence();
               if (tag == 50719) {
                  p3Entry = entry;
               } else {
                  p7Entry = entry;
               }

               ++i;
            }
         }

         // Both tags must be present before anything is read or written.
         if (p3Entry == null || p7Entry == null) {
            return false;
         }

         Pair p3Value = readRationalValues(source, p3Entry, byteOrder);
         double p3x = ((Number)p3Value.getFirst()).doubleValue();
         double p3y = ((Number)p3Value.getSecond()).doubleValue();
         Pair p7Value = readRationalValues(source, p7Entry, byteOrder);
         double p7w = ((Number)p7Value.getFirst()).doubleValue();
         double p7h = ((Number)p7Value.getSecond()).doubleValue();
         // A zero or negative p7 width or height returns before any write, so the file changes
         // only after a rectangle has been computed.
         if (!(p7w <= (double)0.0F) && !(p7h <= (double)0.0F)) {
            double[] rect = computeCropRect(p3x, p3y, p7w, p7h, ratio, maxAspectRatio, cropRatios);
            double left = rect[0];
            double top = rect[1];
            double cropW = rect[2];
            double cropH = rect[3];
            // The p3 entry receives the origin and the p7 entry receives the size, each written in
            // that entry's existing type.
            writeRationalValues(source, p3Entry, byteOrder, left, top);
            writeRationalValues(source, p7Entry, byteOrder, cropW, cropH);
            return true;
         } else {
            return false;
         }
      }
   }

   /**
    * cropRatios fractions are clamped to 0..1 and give the size and centre when their span is
    * positive. Otherwise the size is p7 divided by ratio (treated as at least 1) and the centre is
    * the p7 centre. Example: p3 at 0,0, p7 4000x3000, ratio 2, maxAspectRatio 1.5 and no
    * cropRatios give 2000x1500, then a height of 1333.33, and finally left 1000, top 834, size
    * 2000x1334.
    */
   public static double[] computeCropRect(double p3x, double p3y, double p7w, double p7h, double ratio, double maxAspectRatio, double[] cropRatios) {
      Double cropMarginX = null;
      Double cropMarginY = null;
      if (cropRatios != null) {
         // The margins are absolute start positions: the p3 origin plus the clamped left and top
         // fractions of the p7 size.
         cropMarginX = p3x + RangesKt.coerceIn(cropRatios[0], 0.0, 1.0) * p7w;
         cropMarginY = p3y + RangesKt.coerceIn(cropRatios[1], 0.0, 1.0) * p7h;
      }

      double cropW;
      if (cropRatios != null) {
         // A zero or negative span, for example a right fraction at or below the left one, falls
         // back to the ratio-based size.
         Double spanW = (RangesKt.coerceIn(cropRatios[2], 0.0, 1.0) - RangesKt.coerceIn(cropRatios[0], 0.0, 1.0)) * p7w;
         if (!(spanW > (double)0.0F)) {
            spanW = null;
         }

         if (spanW != null) {
            cropW = spanW;
         } else {
            double r = ratio < 1.0 ? 1.0 : ratio;
            cropW = p7w / r;
         }
      } else {
         double r = ratio < 1.0 ? 1.0 : ratio;
         cropW = p7w / r;
      }

      double cropH;
      if (cropRatios != null) {
         Double spanH = (RangesKt.coerceIn(cropRatios[3], 0.0, 1.0) - RangesKt.coerceIn(cropRatios[1], 0.0, 1.0)) * p7h;
         if (!(spanH > (double)0.0F)) {
            spanH = null;
         }

         if (spanH != null) {
            cropH = spanH;
         } else {
            double r = ratio < 1.0 ? 1.0 : ratio;
            cropH = p7h / r;
         }
      } else {
         double r = ratio < 1.0 ? 1.0 : ratio;
         cropH = p7h / r;
      }

      // The centre follows cropRatios only when the raw right or bottom fraction is larger than
      // the left or top one; otherwise the p7 centre is used.
      double targetCX = cropMarginX != null && cropRatios[2] > cropRatios[0] ? cropMarginX + cropW / 2.0 : p3x + p7w / 2.0;
      double targetCY = cropMarginY != null && cropRatios[3] > cropRatios[1] ? cropMarginY + cropH / 2.0 : p3y + p7h / 2.0;
      double aspectCurrent = Math.max(cropW, cropH) / Math.min(cropW, cropH);
      // Both branches leave the longer side divided by the shorter side equal to maxAspectRatio.
      // An over-elongated crop is cut on its long side, and any other crop on its short side, so
      // 2000x1500 with 1.5 becomes 2000x1333.33.
      if (aspectCurrent > maxAspectRatio) {
         if (cropW >= cropH) {
            cropW = cropH * maxAspectRatio;
         } else {
            cropH = cropW * maxAspectRatio;
         }
      } else if (cropW >= cropH) {
         cropH = cropW / maxAspectRatio;
      } else {
         cropW = cropH / maxAspectRatio;
      }

      // Sizes and offsets are snapped to even values
      double pixelW = RangesKt.coerceIn(MathKt.roundToInt(cropW / (double)2.0F) * (double)2, (double)2.0F, p7w);
      double pixelH = RangesKt.coerceIn(MathKt.roundToInt(cropH / (double)2.0F) * (double)2, (double)2.0F, p7h);
      // The offset is measured from p3, rounded to an even value, and kept between 0 and p7 minus
      // the size, so the rectangle stays inside p7.
      double offsetX = RangesKt.coerceIn(MathKt.roundToInt((targetCX - pixelW / (double)2.0F - p3x) / (double)2.0F) * (double)2, (double)0.0F, p7w - pixelW);
      double left = p3x + offsetX;
      double offsetY = RangesKt.coerceIn(MathKt.roundToInt((targetCY - pixelH / (double)2.0F - p3y) / (double)2.0F) * (double)2, (double)0.0F, p7h - pixelH);
      double top = p3y + offsetY;
      return new double[]{left, top, pixelW, pixelH};
   }

   /**
    * Type 3 is written as rounded shorts (the short cast keeps only the low 16 bits) and type 4 as
    * rounded ints. Type 5 becomes a rounded int followed by 1, so fractions are dropped. The
    * buffer is exactly twice the component size, matching the two components the entry already
    * held.
    */
   public static void writeRationalValues(FileSource source, TiffEntry2 entry, ByteOrder byteOrder, double value1, double value2) throws ErrnoException, EOFException, InterruptedIOException {
      int type = entry.type;
      Number typeSize = (Number)MapsKt.getValue(typeSizes, type);
      int bytesNeeded = typeSize.intValue() << 1;
      ByteBuffer buf = ByteBuffer.allocate(bytesNeeded).order(byteOrder);

      for (Number number : (List<Number>) CollectionsKt.<Number>listOf(new Double[]{value1, value2})) {
         double v = number.doubleValue();
         switch (type) {
            case 3:
               buf.putShort((short) (int) MathKt.roundToInt(v));
               break;
            case 4:
               buf.putInt((int) MathKt.roundToInt(v));
               break;
            default:
               buf.putInt((int) MathKt.roundToInt(v));
               buf.putInt(1);
         }
      }

      long fileOffset = entry.offset;
      byte[] dataToWrite = buf.array();

      // source.descriptor must hold a ParcelFileDescriptor, or this cast fails.
      FileDescriptor localFd = ((ParcelFileDescriptor)source.descriptor).getFileDescriptor();
      int totalWritten = 0;
      int length = dataToWrite.length;

      // pwrite may write fewer bytes than asked, so the loop resumes at the next file offset until
      // every byte is written. A result of zero or less ends it with EOFException, and Os.pwrite
      // reports errors as ErrnoException.
      while(totalWritten < length) {
         int writtenBytes = Os.pwrite(localFd, dataToWrite, totalWritten, length - totalWritten, fileOffset + (long)totalWritten);
         if (writtenBytes <= 0) {
            throw new EOFException();
         }

         totalWritten += writtenBytes;
      }

   }

   /**
    * Reads exactly the two components at the entry's value offset and decodes them with readValue.
    */
   public static Pair readRationalValues(FileSource source, TiffEntry2 entry, ByteOrder byteOrder) throws ErrnoException, EOFException, InterruptedIOException {
      Number typeSize = (Number)MapsKt.getValue(typeSizes, entry.type);
      int size = typeSize.intValue() << 1;
      byte[] bytes = source.readBytes(size, entry.offset);
      ByteBuffer buf = ByteBuffer.wrap(bytes).order(byteOrder);
      Double v1 = readValue(entry, buf, 0);
      Double v2 = readValue(entry, buf, 1);
      return new Pair(v1, v2);
   }

   /**
    * Decodes unsigned values by type, where index picks the first or second component at byte
    * index*2, index*4 or index*8. For type 5 the first int is divided by the second, and a zero
    * divisor counts as 1, so 7 over 0 reads as 7.
    */
   public static final double readValue(TiffEntry2 entry, ByteBuffer buf, int index) {
      switch (entry.type) {
         case 3:
            short shortValue = buf.getShort(index << 1);
            return (double)(shortValue & '\uffff');
         case 4:
            int vInt = buf.getInt(index << 2);
            return (double)((long)vInt & 4294967295L);
         default:
            int position = index << 3;
            long d = (long)buf.getInt(position) & 4294967295L;
            long n = (long)buf.getInt(position + 4) & 4294967295L;
            long den = n < 1L ? 1L : n;
            return (double)d / (double)den;
      }
   }

   static {
      Pair[] sizes = new Pair[]{new Pair(3, 2), new Pair(4, 4), new Pair(5, 8)};
      typeSizes = MapsKt.mapOf(sizes);
   }
}
