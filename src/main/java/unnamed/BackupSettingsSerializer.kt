/*
 * Encodes and decodes BackupSettings by hand, with the position in one field table serving as the
 * element index. The descriptor, serialize and deserialize all index that table. Its order must
 * therefore match both values() and the constructor arguments in deserialize.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * Writes BackupSettings as an object with its 24 field names; null fields are left out and missing
 * ones read as null.
 */
object BackupSettingsSerializer : KSerializer<BackupSettings> {
    /**
     * The nullable wrappers let any setting decode to null as well as to a value.
     */
    private val str = String.serializer().nullable
    private val bool = Boolean.serializer().nullable
    private val int = Int.serializer().nullable
    private val long = Long.serializer().nullable
    private val double = Double.serializer().nullable

    /**
     * Index i gives the key name and serializer of the i-th entry of values() and of the i-th
     * constructor argument. For example, index 7 is "videoFps", decoded as an Int.
     */
    private val fields: List<Pair<String, KSerializer<*>>> = listOf(
        "aspect" to str, "ultraHdr" to bool, "hdrVideo" to bool, "location" to bool, "grid" to str,
        "level" to bool, "videoUhd" to bool, "videoFps" to int, "timerFlash" to bool, "volumeKeys" to str,
        "qrCodes" to bool, "motionPhoto" to str, "mirror" to bool, "shutterSound" to bool,
        "videoHevc" to bool, "nightSuggestion" to bool, "proIso" to int, "proShutterNs" to long,
        "proEvThirds" to int, "proFocusDiopters" to double, "proKelvin" to int, "proHistogram" to bool,
        "proPeaking" to bool, "rawMode" to str,
    )

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("unnamed.BackupSettings") {
        // Marking each element optional lets the decoder accept input that lacks a key, instead of
        // failing with a missing-field error.
        for ((name, serializer) in fields) element(name, serializer.descriptor, isOptional = true)
    }

    private fun values(v: BackupSettings): List<Any?> = listOf(
        v.aspect, v.ultraHdr, v.hdrVideo, v.location, v.grid, v.level, v.videoUhd, v.videoFps,
        v.timerFlash, v.volumeKeys, v.qrCodes, v.motionPhoto, v.mirror, v.shutterSound, v.videoHevc,
        v.nightSuggestion, v.proIso, v.proShutterNs, v.proEvThirds, v.proFocusDiopters, v.proKelvin,
        v.proHistogram, v.proPeaking, v.rawMode,
    )

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: BackupSettings) = encoder.encodeStructure(descriptor) {
        // The index ties each value to its name and serializer. The cast is needed because the
        // table holds star-projected serializers.
        values(value).forEachIndexed { i, v ->
            if (v != null) encodeNullableSerializableElement(descriptor, i, fields[i].second as KSerializer<Any>, v)
        }
    }

    override fun deserialize(decoder: Decoder): BackupSettings = decoder.decodeStructure(descriptor) {
        // Slots start as null, so a key that never appears in the input leaves its setting null.
        val v = arrayOfNulls<Any?>(fields.size)
        while (true) {
            // The decoder hands back indices in input order, which need not follow the table
            // order.
            val i = decodeElementIndex(descriptor)
            if (i == CompositeDecoder.DECODE_DONE) break
            // Each element is read with the serializer at the same index, so its type matches the
            // cast at that position below.
            v[i] = decodeNullableSerializableElement(descriptor, i, fields[i].second as KSerializer<Any>)
        }
        // Each cast follows the serializer at its index. Reordering the table without reordering
        // these casts makes decoding throw a ClassCastException.
        BackupSettings(
            v[0] as String?, v[1] as Boolean?, v[2] as Boolean?, v[3] as Boolean?, v[4] as String?,
            v[5] as Boolean?, v[6] as Boolean?, v[7] as Int?, v[8] as Boolean?, v[9] as String?,
            v[10] as Boolean?, v[11] as String?, v[12] as Boolean?, v[13] as Boolean?, v[14] as Boolean?,
            v[15] as Boolean?, v[16] as Int?, v[17] as Long?, v[18] as Int?, v[19] as Double?,
            v[20] as Int?, v[21] as Boolean?, v[22] as Boolean?, v[23] as String?,
        )
    }
}
