package unnamed

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put

/**
 * Backup files as JSON: [encode] writes a BackupFile, [parse] reads one back. Text that is not JSON,
 * or JSON of another format or a later format version, is not ours.
 */
object TextDecoder {
    @JvmField
    val instance = this

    private val json = Json { ignoreUnknownKeys = true; prettyPrint = true }

    fun encode(file: BackupFile): String = json.encodeToString(JsonObject.serializer(), buildJsonObject {
        put("format", file.format)
        put("formatVersion", file.formatVersion)
        put("appVersion", file.appVersion)
        put("appVersionCode", file.appVersionCode)
        put("createdAt", file.createdAt)
        put("settings", json.encodeToJsonElement(BackupSettingsSerializer, file.settings))
    })

    @JvmStatic
    fun parse(text: String): ParsedText = try {
        val root = json.parseToJsonElement(text).jsonObject
        val format = root["format"]?.jsonPrimitive?.content
        val version = root["formatVersion"]?.jsonPrimitive?.int
        when {
            format != "sh.hnet.camera.backup" -> NotOursResult().apply { details = "Format $format" }
            version != 1 -> NotOursResult().apply { details = "Format version $version" }
            else -> BackupFile().apply {
                this.format = format
                formatVersion = version
                appVersion = root["appVersion"]?.jsonPrimitive?.content ?: ""
                appVersionCode = root["appVersionCode"]?.jsonPrimitive?.long ?: 0L
                createdAt = root["createdAt"]?.jsonPrimitive?.content ?: ""
                settings = json.decodeFromJsonElement(BackupSettingsSerializer, root["settings"] ?: JsonObject(emptyMap()))
            }
        }
    } catch (e: IllegalArgumentException) {
        // Not JSON, or a value of the wrong type (SerializationException is one).
        NotOursResult().apply { details = e.message ?: e.javaClass.simpleName }
    }
}
