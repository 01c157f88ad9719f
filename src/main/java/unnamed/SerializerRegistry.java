/*
 * Builds a read-only map from Kotlin classes to the built-in serializers for strings, primitives,
 * their arrays, unsigned numbers, Unit and Nothing. Entries for Duration, Instant, Uuid and the
 * unsigned arrays are added only when those classes load at runtime. ensureUniqueSerialName checks
 * a proposed serial name against the descriptor names of every serializer in the map and throws on
 * a clash, so the map must be fully built, which the static initializer ensures, before any check
 * runs.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import kotlin.UByte;
import kotlin.UByteArray;
import kotlin.UInt;
import kotlin.UIntArray;
import kotlin.ULong;
import kotlin.ULongArray;
import kotlin.UShort;
import kotlin.UShortArray;
import kotlin.collections.MapsKt;
import kotlin.time.Duration;
import kotlin.time.Instant;
import kotlin.uuid.Uuid;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.BooleanArraySerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.ByteArraySerializer;
import kotlinx.serialization.internal.ByteSerializer;
import kotlinx.serialization.internal.CharArraySerializer;
import kotlinx.serialization.internal.CharSerializer;
import kotlinx.serialization.internal.DoubleArraySerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.DurationSerializer;
import kotlinx.serialization.internal.FloatArraySerializer;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.InstantSerializer;
import kotlinx.serialization.internal.IntArraySerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongArraySerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.NothingSerializer;
import kotlinx.serialization.internal.ShortArraySerializer;
import kotlinx.serialization.internal.ShortSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.UByteArraySerializer;
import kotlinx.serialization.internal.UByteSerializer;
import kotlinx.serialization.internal.UIntArraySerializer;
import kotlinx.serialization.internal.UIntSerializer;
import kotlinx.serialization.internal.ULongArraySerializer;
import kotlinx.serialization.internal.ULongSerializer;
import kotlinx.serialization.internal.UShortArraySerializer;
import kotlinx.serialization.internal.UShortSerializer;
import kotlinx.serialization.internal.UnitSerializer;
import kotlinx.serialization.internal.UuidSerializer;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.text.StringsKt;

public abstract class SerializerRegistry
{

    /**
     * Keyed by KClass, so lookups must use the Kotlin class object rather than the Java class.
     * After initialization the map is read-only.
     */
    public static final Map serializersByClass;

    static {
        final Map compactHashMap;
        // Eight is only the builder's starting capacity; the builder grows as the more than twenty
        // entries are added.
        compactHashMap = MapsKt.createMapBuilder(8);
        compactHashMap.put(Reflection.getOrCreateKotlinClass(String.class), StringSerializer.INSTANCE);
        // Primitive types such as char are registered through their primitive Java class, while
        // strings and arrays use their class literals.
        compactHashMap.put(Reflection.getOrCreateKotlinClass(Character.TYPE), CharSerializer.INSTANCE);
        compactHashMap.put(Reflection.getOrCreateKotlinClass(char[].class), CharArraySerializer.INSTANCE);
        compactHashMap.put(Reflection.getOrCreateKotlinClass(Double.TYPE), DoubleSerializer.INSTANCE);
        compactHashMap.put(Reflection.getOrCreateKotlinClass(double[].class), DoubleArraySerializer.INSTANCE);
        compactHashMap.put(Reflection.getOrCreateKotlinClass(Float.TYPE), FloatSerializer.INSTANCE);
        compactHashMap.put(Reflection.getOrCreateKotlinClass(float[].class), FloatArraySerializer.INSTANCE);
        compactHashMap.put(Reflection.getOrCreateKotlinClass(Long.TYPE), LongSerializer.INSTANCE);
        compactHashMap.put(Reflection.getOrCreateKotlinClass(long[].class), LongArraySerializer.INSTANCE);
        compactHashMap.put(Reflection.getOrCreateKotlinClass(ULong.class), ULongSerializer.INSTANCE);
        compactHashMap.put(Reflection.getOrCreateKotlinClass(Integer.TYPE), IntSerializer.INSTANCE);
        compactHashMap.put(Reflection.getOrCreateKotlinClass(int[].class), IntArraySerializer.INSTANCE);
        compactHashMap.put(Reflection.getOrCreateKotlinClass(UInt.class), UIntSerializer.INSTANCE);
        compactHashMap.put(Reflection.getOrCreateKotlinClass(Short.TYPE), ShortSerializer.INSTANCE);
        compactHashMap.put(Reflection.getOrCreateKotlinClass(short[].class), ShortArraySerializer.INSTANCE);
        compactHashMap.put(Reflection.getOrCreateKotlinClass(UShort.class), UShortSerializer.INSTANCE);
        compactHashMap.put(Reflection.getOrCreateKotlinClass(Byte.TYPE), ByteSerializer.INSTANCE);
        compactHashMap.put(Reflection.getOrCreateKotlinClass(byte[].class), ByteArraySerializer.INSTANCE);
        compactHashMap.put(Reflection.getOrCreateKotlinClass(UByte.class), UByteSerializer.INSTANCE);
        compactHashMap.put(Reflection.getOrCreateKotlinClass(Boolean.TYPE), BooleanSerializer.INSTANCE);
        compactHashMap.put(Reflection.getOrCreateKotlinClass(boolean[].class), BooleanArraySerializer.INSTANCE);
        compactHashMap.put(Reflection.getOrCreateKotlinClass(Unit.class), UnitSerializer.INSTANCE);
        // Void is the key under which the Nothing serializer is registered.
        compactHashMap.put(Reflection.getOrCreateKotlinClass(Void.class), NothingSerializer.INSTANCE);
        // Each optional type has its own try block, so a class missing from the runtime classpath
        // skips only that entry and leaves the others in place.
        try {
            final KClass key = Reflection.getOrCreateKotlinClass(Duration.class);
            // The Companion reference also needs the Duration class at runtime, so a missing class
            // fails here inside the try and is swallowed.
            final Duration.Companion e = Duration.Companion;
            compactHashMap.put(key, DurationSerializer.INSTANCE);
        }
        catch (final NoClassDefFoundError noClassDefFoundError) {}
        try {
            final KClass key = Reflection.getOrCreateKotlinClass(Instant.class);
            // Same guard as for Duration: a missing Instant class leaves its entry out.
            final Instant.Companion f = Instant.Companion;
            compactHashMap.put(key, InstantSerializer.INSTANCE);
        }
        catch (final NoClassDefFoundError noClassDefFoundError2) {}
        try {
            // Uuid and the four unsigned array types below follow the same pattern, each added on
            // its own or silently skipped.
            compactHashMap.put(Reflection.getOrCreateKotlinClass(Uuid.class), UuidSerializer.INSTANCE);
        }
        catch (final NoClassDefFoundError noClassDefFoundError3) {}
        try {
            compactHashMap.put(Reflection.getOrCreateKotlinClass(ULongArray.class), ULongArraySerializer.INSTANCE);
        }
        catch (final NoClassDefFoundError noClassDefFoundError4) {}
        try {
            compactHashMap.put(Reflection.getOrCreateKotlinClass(UIntArray.class), UIntArraySerializer.INSTANCE);
        }
        catch (final NoClassDefFoundError noClassDefFoundError5) {}
        try {
            compactHashMap.put(Reflection.getOrCreateKotlinClass(UShortArray.class), UShortArraySerializer.INSTANCE);
        }
        catch (final NoClassDefFoundError noClassDefFoundError6) {}
        try {
            compactHashMap.put(Reflection.getOrCreateKotlinClass(UByteArray.class), UByteArraySerializer.INSTANCE);
        }
        catch (final NoClassDefFoundError noClassDefFoundError7) {}
        // Freezes the builder into the final read-only map.
        serializersByClass = MapsKt.build(compactHashMap);
    }

    /**
     * Throws IllegalArgumentException if the name equals any registered serializer's serial name,
     * for example "kotlin.String" clashes with StringSerializer; a name with no match returns
     * normally. The scan is linear over the map's values.
     */
    public static final void ensureUniqueSerialName(final String str) {
        for (final KSerializer valueCodec : (Iterable<KSerializer>) (Collection) serializersByClass.values()) {
            if (str.equals(valueCodec.getDescriptor().getSerialName())) {
                // trimIndent removes the shared leading indentation and the blank first and last
                // lines, leaving a three-line message that names the clashing serializer's simple
                // class name.
                throw new IllegalArgumentException(StringsKt.trimIndent("\n                The name of serial descriptor should uniquely identify associated serializer.\n                For serial name " + str + " there already exists " + Reflection.getOrCreateKotlinClass(valueCodec.getClass()).getSimpleName() + ".\n                Please refer to SerialDescriptor documentation for additional information.\n            "));
            }
        }
    }
}
