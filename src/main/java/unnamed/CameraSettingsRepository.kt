/*
 * Converts camera settings between a Preferences DataStore and the SettingsSnapshot and
 * BackupSettings types. For reads, settingsFlow passes each Preferences emission through
 * toSnapshot. readSnapshot takes one value from settingsStore and flattens it into a
 * BackupSettings, and fromBackup turns a backup back into a snapshot. For writes, write and edit
 * each launch a coroutine in the caller's scope, which edits the store returned by
 * SettingsStore.getSettingsStore(context). The companion's typed keys are shared by both
 * directions, so a key's name and type decide what an older stored value reads back as.
 */
package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Camera settings kept in the "settings" Preferences DataStore (SettingsStore). Enum settings are
 * stored by name. Unset pro values are stored as sentinels (0, and -1 for focus) and read back as
 * null. A missing or unknown value reads as the SettingsSnapshot() default.
 */
class CameraSettingsRepository {

    /**
     * Used only by write and edit to obtain the store, so it must be set before either is called;
     * otherwise the launched coroutine fails on the uninitialized property.
     */
    lateinit var context: Context

    /** The current settings, mapped from the store's data by [settingsFlow]. */
    lateinit var settingsStore: Flow<SettingsSnapshot>

    /** Maps the store's data to settings snapshots. */
    fun settingsFlow(data: Flow<Preferences>): Flow<SettingsSnapshot> = data.map(::toSnapshot)

    /** The current settings as a backup DTO, enums by name. */
    suspend fun readSnapshot(): BackupSettings {
        // Suspends until settingsStore emits, then takes that single value; later changes are not
        // reflected in the returned backup.
        val s = settingsStore.first()
        // Arguments are positional, so their order must match the BackupSettings constructor.
        // Swapping two neighbouring booleans would still compile but would exchange the settings.
        return BackupSettings(
            s.aspect.name, s.ultraHdr, s.hdrVideo,
            s.location, s.grid.name, s.level,
            s.videoUhd, s.videoFps, s.timerFlash,
            s.volumeKeys.name, s.qrCodes, s.motionPhoto.name,
            s.mirror, s.shutterSound, s.videoHevc,
            s.nightSuggestion,
            s.proIso, s.proShutterNs, s.proEvThirds,
            s.proFocusDiopters, s.proKelvin,
            s.proHistogram, s.proPeaking, s.rawMode.name,
        )
    }

    /**
     * Launches in [scope] a write of [value] under [key] to the settings store; an enum value is
     * stored by name.
     */
    fun write(scope: CoroutineScope, key: Preferences.Key<*>, value: Any): Job = scope.launch {
        // The cast erases the key's type, so nothing checks that value matches it. An enum is
        // stored as its name, so its key must be a string key such as GRID_KEY for toSnapshot to
        // read it back.
        @Suppress("UNCHECKED_CAST")
        (SettingsStore.getSettingsStore(context) as DataStore<Preferences>).edit {
            // For example, passing GRID_KEY with a grid enum constant stores that constant's name
            // string, which enumOr later matches by name.
            it[key as Preferences.Key<Any>] = if (value is Enum<*>) value.name else value
        }
    }

    /** Launches in [scope] ActionContinuation's settings edit [label] with [value]. */
    fun edit(scope: CoroutineScope, value: Any?, label: Byte): Job = scope.launch {
        // The edit transform is an ActionContinuation built from value and label; this method only
        // casts it to the edit lambda type and runs it on the store.
        @Suppress("UNCHECKED_CAST")
        (SettingsStore.getSettingsStore(context) as DataStore<Preferences>).edit(ActionContinuation(value, null, label) as suspend (MutablePreferences) -> Unit)
    }

    /** The settings a backup holds; a value it leaves out or does not know reads as the default. */
    fun fromBackup(b: BackupSettings): SettingsSnapshot {
        // The pro ISO, shutter, focus and kelvin values are copied straight from the backup
        // without the default fallback or the sentinel filtering that toSnapshot applies.
        val d = SettingsSnapshot()
        return SettingsSnapshot(
            enumOr(b.aspect, d.aspect), b.ultraHdr ?: d.ultraHdr, b.hdrVideo ?: d.hdrVideo,
            b.location ?: d.location, enumOr(b.grid, d.grid), b.level ?: d.level,
            b.videoUhd ?: d.videoUhd, b.videoFps ?: d.videoFps, b.timerFlash ?: d.timerFlash,
            enumOr(b.volumeKeys, d.volumeKeys), b.qrCodes ?: d.qrCodes, enumOr(b.motionPhoto, d.motionPhoto),
            b.mirror ?: d.mirror, b.shutterSound ?: d.shutterSound, b.videoHevc ?: d.videoHevc,
            b.nightSuggestion ?: d.nightSuggestion,
            b.proIso, b.proShutterNs, b.proEvThirds ?: d.proEvThirds,
            b.proFocusDiopters, b.proKelvin,
            b.proHistogram ?: d.proHistogram, b.proPeaking ?: d.proPeaking, enumOr(b.rawMode, d.rawMode),
        )
    }

    private fun toSnapshot(prefs: Preferences): SettingsSnapshot {
        val d = SettingsSnapshot()
        // Positional like the other constructors, so argument order must track SettingsSnapshot's
        // parameters. A stored pro_iso of 0 fails takeIf { it > 0 } and falls back to d.proIso; a
        // focus of 0f passes the >= 0f test, while -1f does not.
        return SettingsSnapshot(
            enumOr(prefs[ASPECT_KEY], d.aspect),
            prefs[ULTRA_HDR_KEY] ?: d.ultraHdr,
            prefs[HDR_VIDEO_KEY] ?: d.hdrVideo,
            prefs[LOCATION_KEY] ?: d.location,
            enumOr(prefs[GRID_KEY], d.grid),
            prefs[LEVEL_KEY] ?: d.level,
            prefs[VIDEO_UHD_KEY] ?: d.videoUhd,
            prefs[VIDEO_FPS_KEY] ?: d.videoFps,
            prefs[TIMER_FLASH_KEY] ?: d.timerFlash,
            enumOr(prefs[VOLUME_KEYS_KEY], d.volumeKeys),
            prefs[QR_CODES_KEY] ?: d.qrCodes,
            enumOr(prefs[MOTION_PHOTO_KEY], d.motionPhoto),
            prefs[MIRROR_KEY] ?: d.mirror,
            prefs[SHUTTER_SOUND_KEY] ?: d.shutterSound,
            prefs[VIDEO_HEVC_KEY] ?: d.videoHevc,
            prefs[NIGHT_SUGGESTION_KEY] ?: d.nightSuggestion,
            prefs[PRO_ISO_KEY]?.takeIf { it > 0 } ?: d.proIso,
            prefs[PRO_SHUTTER_KEY]?.takeIf { it > 0 } ?: d.proShutterNs,
            prefs[PRO_EV_KEY] ?: d.proEvThirds,
            prefs[PRO_FOCUS_KEY]?.takeIf { it >= 0f }?.toDouble() ?: d.proFocusDiopters,
            prefs[PRO_KELVIN_KEY]?.takeIf { it > 0 } ?: d.proKelvin,
            prefs[PRO_HISTOGRAM_KEY] ?: d.proHistogram,
            prefs[PRO_PEAKING_KEY] ?: d.proPeaking,
            enumOr(prefs[RAW_MODE_KEY], d.rawMode),
        )
    }

    /**
     * A null name matches no constant and yields default. So does a stored name that no longer
     * exists in the enum, such as one left behind after a constant was renamed.
     */
    private inline fun <reified T : Enum<T>> enumOr(name: String?, default: T): T =
        enumValues<T>().firstOrNull { it.name == name } ?: default

    /**
     * These strings are the persisted keys. Changing a name, or a key's type (pro_shutter_ns is a
     * long, pro_focus_diopters a float), leaves existing data unread, so those settings come back
     * as their defaults.
     */
    companion object {
        @JvmField val ASPECT_KEY = stringPreferencesKey("aspect")
        @JvmField val ULTRA_HDR_KEY = booleanPreferencesKey("ultra_hdr")
        @JvmField val HDR_VIDEO_KEY = booleanPreferencesKey("hdr_video")
        @JvmField val LOCATION_KEY = booleanPreferencesKey("location")
        @JvmField val GRID_KEY = stringPreferencesKey("grid")
        @JvmField val LEVEL_KEY = booleanPreferencesKey("level")
        @JvmField val VIDEO_UHD_KEY = booleanPreferencesKey("video_uhd")
        @JvmField val VIDEO_FPS_KEY = intPreferencesKey("video_fps")
        @JvmField val TIMER_FLASH_KEY = booleanPreferencesKey("timer_flash")
        @JvmField val VOLUME_KEYS_KEY = stringPreferencesKey("volume_keys")
        @JvmField val QR_CODES_KEY = booleanPreferencesKey("qr_codes")
        @JvmField val MOTION_PHOTO_KEY = stringPreferencesKey("motion_photo")
        @JvmField val MIRROR_KEY = booleanPreferencesKey("mirror")
        @JvmField val SHUTTER_SOUND_KEY = booleanPreferencesKey("shutter_sound")
        @JvmField val VIDEO_HEVC_KEY = booleanPreferencesKey("video_hevc")
        @JvmField val NIGHT_SUGGESTION_KEY = booleanPreferencesKey("night_suggestion")
        @JvmField val PRO_ISO_KEY = intPreferencesKey("pro_iso")
        @JvmField val PRO_SHUTTER_KEY = longPreferencesKey("pro_shutter_ns")
        @JvmField val PRO_EV_KEY = intPreferencesKey("pro_ev_thirds")
        @JvmField val PRO_FOCUS_KEY = floatPreferencesKey("pro_focus_diopters")
        @JvmField val PRO_KELVIN_KEY = intPreferencesKey("pro_kelvin")
        @JvmField val PRO_HISTOGRAM_KEY = booleanPreferencesKey("pro_histogram")
        @JvmField val PRO_PEAKING_KEY = booleanPreferencesKey("pro_peaking")
        @JvmField val RAW_MODE_KEY = stringPreferencesKey("raw_mode")
    }
}
