/*
 * Serializer for char[] built on ArrayLikeSerializer. Decoding appends chars to a growable
 * CharArrayBuilder, and encoding writes each char preceded by its element index. One shared
 * INSTANCE uses CharElement for the elements.
 */
package unnamed;

import kotlinx.serialization.internal.CharArrayBuilder;
import kotlinx.serialization.encoding.CompositeDecoder;

public final class CharArraySerializer extends ArrayLikeSerializer {

    public static final CharArraySerializer INSTANCE = new CharArraySerializer(CharElement.INSTANCE);

    @Override
    public final int sizeOf(Object obj) {
        char[] cArr = (char[]) obj;
        cArr.getClass();
        return cArr.length;
    }

    @Override
    public final void readElement(CompositeDecoder decoder, int i, Object obj) {
        CharArrayBuilder charArrayBuilder = (CharArrayBuilder) obj;
        charArrayBuilder.getClass();
        char value = decoder.decodeChar(this.descriptor, i);
        ArrayBuilder.ensureCapacity(charArrayBuilder);
        char[] cArr = charArrayBuilder.buffer;
        int i2 = charArrayBuilder.position;
        charArrayBuilder.position = i2 + 1;
        cArr[i2] = value;
    }

    @Override
    public final ArrayBuilder createBuilder() {
        // Starts with a capacity of 10; ensureCapacity grows the buffer as elements arrive.
        char[] cArr = new char[10];
        CharArrayBuilder builder = new CharArrayBuilder();
        builder.buffer = cArr;
        builder.position = 0;
        return builder;
    }

    @Override
    public final void writeElements(int i, ControlPanel controlPanel, Object obj) {
        char[] cArr = (char[]) obj;
        controlPanel.getClass();
        cArr.getClass();
        // Writes the first i chars, so i must not exceed the array length.
        for (int i2 = 0; i2 < i; i2++) {
            char c = cArr[i2];
            NamedNode descriptor = this.descriptor;
            descriptor.getClass();
            controlPanel.encodeElement(descriptor, i2);
            controlPanel.encodeChar(c);
        }
    }

    public CharArraySerializer(ElementSerializer elementSerializer) {
        super(elementSerializer);
    }
}
