package unnamed;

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
        compactHashMap.put(ClassUtils.classOf(String.class), StringCodec.INSTANCE);
        compactHashMap.put(ClassUtils.classOf(Character.TYPE), CharCodec.INSTANCE);
        compactHashMap.put(ClassUtils.classOf(char[].class), CharArrayCodec.INSTANCE);
        compactHashMap.put(ClassUtils.classOf(Double.TYPE), DoubleCodec.INSTANCE);
        compactHashMap.put(ClassUtils.classOf(double[].class), DoubleArrayCodec.INSTANCE);
        compactHashMap.put(ClassUtils.classOf(Float.TYPE), FloatCodec.INSTANCE);
        compactHashMap.put(ClassUtils.classOf(float[].class), FloatArrayCodec.INSTANCE);
        compactHashMap.put(ClassUtils.classOf(Long.TYPE), LongCodec.INSTANCE);
        compactHashMap.put(ClassUtils.classOf(long[].class), LongArrayCodec.INSTANCE);
        compactHashMap.put(ClassUtils.classOf(UnsignedLong.class), UnsignedLongCodec.INSTANCE);
        compactHashMap.put(ClassUtils.classOf(Integer.TYPE), IntCodec.INSTANCE);
        compactHashMap.put(ClassUtils.classOf(int[].class), IntArrayCodec.INSTANCE);
        compactHashMap.put(ClassUtils.classOf(UnsignedInt.class), UnsignedIntCodec.INSTANCE);
        compactHashMap.put(ClassUtils.classOf(Short.TYPE), ShortCodec.INSTANCE);
        compactHashMap.put(ClassUtils.classOf(short[].class), ShortArrayCodec.INSTANCE);
        compactHashMap.put(ClassUtils.classOf(UnsignedShort.class), UnsignedShortCodec.INSTANCE);
        compactHashMap.put(ClassUtils.classOf(Byte.TYPE), ByteCodec.INSTANCE);
        compactHashMap.put(ClassUtils.classOf(byte[].class), ByteArrayCodec.INSTANCE);
        compactHashMap.put(ClassUtils.classOf(UnsignedByte.class), UnsignedByteCodec.INSTANCE);
        compactHashMap.put(ClassUtils.classOf(Boolean.TYPE), BooleanCodec.INSTANCE);
        compactHashMap.put(ClassUtils.classOf(boolean[].class), BooleanArrayCodec.INSTANCE);
        compactHashMap.put(ClassUtils.classOf(Unit.class), UnitCodec.INSTANCE);
        compactHashMap.put(ClassUtils.classOf(Void.class), NothingCodec.INSTANCE);
        // Each optional type has its own try block. A NoClassDefFoundError then skips only that
        // entry, while one shared block would drop every entry after the first missing class.
        try {
            final ClassReference key = ClassUtils.classOf(DurationValue.class);
            // Reading Companion makes the class load inside the try, so a missing class is caught
            // here.
            final DurationCompanion e = DurationValue.Companion;
            compactHashMap.put(key, DurationCodec.INSTANCE);
        }
        catch (final NoClassDefFoundError noClassDefFoundError) {}
        try {
            final ClassReference key = ClassUtils.classOf(InstantValue.class);
            final InstantValue f = InstantValue.Companion;
            compactHashMap.put(key, InstantCodec.INSTANCE);
        }
        catch (final NoClassDefFoundError noClassDefFoundError2) {}
        try {
            compactHashMap.put(ClassUtils.classOf(UuidValue.class), UuidCodec.INSTANCE);
        }
        catch (final NoClassDefFoundError noClassDefFoundError3) {}
        try {
            compactHashMap.put(ClassUtils.classOf(UnsignedLongArray.class), UnsignedLongArrayCodec.INSTANCE);
        }
        catch (final NoClassDefFoundError noClassDefFoundError4) {}
        try {
            compactHashMap.put(ClassUtils.classOf(UnsignedIntArray.class), UnsignedIntArrayCodec.INSTANCE);
        }
        catch (final NoClassDefFoundError noClassDefFoundError5) {}
        try {
            compactHashMap.put(ClassUtils.classOf(UnsignedShortArray.class), UnsignedShortArrayCodec.INSTANCE);
        }
        catch (final NoClassDefFoundError noClassDefFoundError6) {}
        try {
            compactHashMap.put(ClassUtils.classOf(UnsignedByteArray.class), UnsignedByteArrayCodec.INSTANCE);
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
                Assertions.illegalArgument(TextIndent.trimIndent("\n                The name of serial descriptor should uniquely identify associated serializer.\n                For serial name " + str + " there already exists " + ClassUtils.classOf(valueCodec.getClass()).getSimpleName() + ".\n                Please refer to SerialDescriptor documentation for additional information.\n            "));
                break;
            }
        }
    }
}
