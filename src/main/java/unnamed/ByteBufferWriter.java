/*
 * Writes every int in values into the ByteBuffer passed to invoke, with the element width chosen
 * by tag: tag 0 writes each value as a 16-bit short and any other tag writes it as a 32-bit int.
 * Values are written in array order and move the buffer position forward. values must be set
 * before invoke runs.
 */
package unnamed;

import java.nio.ByteBuffer;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ByteBufferWriter implements Function1 {
   public final byte tag;

   public int[] values;

   public ByteBufferWriter(byte b) {
      tag = b;
   }

   @Override
   public final Object invoke(Object o) {
      Unit unit = Unit.INSTANCE;
      switch (this.tag) {
         case 0: {
            ByteBuffer byteBufferWriterArray = (ByteBuffer) o;
            byteBufferWriterArray.getClass();

            int[] dataArray = this.values;

            int length = dataArray.length;
            int i = 0;
            for (; i < length; i++) {
               // The cast keeps only the low 16 bits, so 70000 is written as 4464.
               byteBufferWriterArray.putShort((short)dataArray[i]);
            }

            return unit;
         }
         default: {
            ByteBuffer byteBufferWriter = (ByteBuffer) o;
            byteBufferWriter.getClass();

            int[] intArray = this.values;

            int length = intArray.length;
            int i = 0;
            for (; i < length; i++) {
               byteBufferWriter.putInt(intArray[i]);
            }

            return unit;
         }
      }
   }
}
