package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.text.StringsKt;

/**
 * Built-in codecs keyed by class reference. Optional types are added only when their classes can
 * be loaded.
 */
public abstract class SerializerRegistry
{

    public static final CompactHashMap serializersByClass;

    static {
        final CompactHashMap compactHashMap;
        compactHashMap = new CompactHashMap(8);
        compactHashMap.put(Reflection.getOrCreateKotlinClass(String.class), StringCodec.INSTANCE);
        compactHashMap.put(Reflection.getOrCreateKotlinClass(Character.TYPE), CharCodec.INSTANCE);
        compactHashMap.put(Reflection.getOrCreateKotlinClass(char[].class), CharArrayCodec.INSTANCE);
        compactHashMap.put(Reflection.getOrCreateKotlinClass(Double.TYPE), DoubleCodec.INSTANCE);
        compactHashMap.put(Reflection.getOrCreateKotlinClass(double[].class), DoubleArrayCodec.INSTANCE);
        compactHashMap.put(Reflection.getOrCreateKotlinClass(Float.TYPE), FloatCodec.INSTANCE);
        compactHashMap.put(Reflection.getOrCreateKotlinClass(float[].class), FloatArrayCodec.INSTANCE);
        compactHashMap.put(Reflection.getOrCreateKotlinClass(Long.TYPE), LongCodec.INSTANCE);
        compactHashMap.put(Reflection.getOrCreateKotlinClass(long[].class), LongArrayCodec.INSTANCE);
        compactHashMap.put(Reflection.getOrCreateKotlinClass(UnsignedLong.class), UnsignedLongCodec.INSTANCE);
        compactHashMap.put(Reflection.getOrCreateKotlinClass(Integer.TYPE), IntCodec.INSTANCE);
        compactHashMap.put(Reflection.getOrCreateKotlinClass(int[].class), IntArrayCodec.INSTANCE);
        compactHashMap.put(Reflection.getOrCreateKotlinClass(UnsignedInt.class), UnsignedIntCodec.INSTANCE);
        compactHashMap.put(Reflection.getOrCreateKotlinClass(Short.TYPE), ShortCodec.INSTANCE);
        compactHashMap.put(Reflection.getOrCreateKotlinClass(short[].class), ShortArrayCodec.INSTANCE);
        compactHashMap.put(Reflection.getOrCreateKotlinClass(UnsignedShort.class), UnsignedShortCodec.INSTANCE);
        compactHashMap.put(Reflection.getOrCreateKotlinClass(Byte.TYPE), ByteCodec.INSTANCE);
        compactHashMap.put(Reflection.getOrCreateKotlinClass(byte[].class), ByteArrayCodec.INSTANCE);
        compactHashMap.put(Reflection.getOrCreateKotlinClass(UnsignedByte.class), UnsignedByteCodec.INSTANCE);
        compactHashMap.put(Reflection.getOrCreateKotlinClass(Boolean.TYPE), BooleanCodec.INSTANCE);
        compactHashMap.put(Reflection.getOrCreateKotlinClass(boolean[].class), BooleanArrayCodec.INSTANCE);
        compactHashMap.put(Reflection.getOrCreateKotlinClass(Unit.class), UnitCodec.INSTANCE);
        compactHashMap.put(Reflection.getOrCreateKotlinClass(Void.class), NothingCodec.INSTANCE);
        // Each optional type has its own try block. A NoClassDefFoundError then skips only that
        // entry, while one shared block would drop every entry after the first missing class.
        try {
            final KClass key = Reflection.getOrCreateKotlinClass(DurationValue.class);
            // Reading Companion makes the class load inside the try, so a missing class is caught
            // here.
            final DurationCompanion e = DurationValue.Companion;
            compactHashMap.put(key, DurationCodec.INSTANCE);
        }
        catch (final NoClassDefFoundError noClassDefFoundError) {}
        try {
            final KClass key = Reflection.getOrCreateKotlinClass(InstantValue.class);
            final InstantValue f = InstantValue.Companion;
            compactHashMap.put(key, InstantCodec.INSTANCE);
        }
        catch (final NoClassDefFoundError noClassDefFoundError2) {}
        try {
            compactHashMap.put(Reflection.getOrCreateKotlinClass(UuidValue.class), UuidCodec.INSTANCE);
        }
        catch (final NoClassDefFoundError noClassDefFoundError3) {}
        try {
            compactHashMap.put(Reflection.getOrCreateKotlinClass(UnsignedLongArray.class), UnsignedLongArrayCodec.INSTANCE);
        }
        catch (final NoClassDefFoundError noClassDefFoundError4) {}
        try {
            compactHashMap.put(Reflection.getOrCreateKotlinClass(UnsignedIntArray.class), UnsignedIntArrayCodec.INSTANCE);
        }
        catch (final NoClassDefFoundError noClassDefFoundError5) {}
        try {
            compactHashMap.put(Reflection.getOrCreateKotlinClass(UnsignedShortArray.class), UnsignedShortArrayCodec.INSTANCE);
        }
        catch (final NoClassDefFoundError noClassDefFoundError6) {}
        try {
            compactHashMap.put(Reflection.getOrCreateKotlinClass(UnsignedByteArray.class), UnsignedByteArrayCodec.INSTANCE);
        }
        catch (final NoClassDefFoundError noClassDefFoundError7) {}
        // Assigned once, after every entry, including the optional ones that loaded.
        serializersByClass = MapBuilders.build(compactHashMap);
    }

    /**
     * Reports through Assertions.illegalArgument when str exactly matches a registered codec's
     * serial name, and stops at the first match. A null str throws at equals.
     */
    public static final void ensureUniqueSerialName(final String str) {
        for (final ValueCodec valueCodec : (Iterable<ValueCodec>) (MapValues) serializersByClass.values()) {
            if (str.equals(valueCodec.getDescriptor().getSerialName())) {
                throw new IllegalArgumentException(StringsKt.trimIndent("\n                The name of serial descriptor should uniquely identify associated serializer.\n                For serial name " + str + " there already exists " + Reflection.getOrCreateKotlinClass(valueCodec.getClass()).getSimpleName() + ".\n                Please refer to SerialDescriptor documentation for additional information.\n            "));
            }
        }
    }
}
