package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import kotlin.coroutines.Continuation

/**
 * Writes one on/off setting in a settings edit; [code] picks the key: 2 the level indicator
 * (viewfinder level toggle), 6 Ultra HDR (viewfinder Ultra HDR toggle), 7 geotagging (the location
 * toggle, through CameraSettingsRepository.writeToggle).
 */
class PreferenceWriter(val enabled: Boolean, completion: Continuation<*>?, val code: Byte) :
    suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        val key = when (code.toInt()) {
            2 -> CameraSettingsRepository.LEVEL_KEY
            6 -> CameraSettingsRepository.ULTRA_HDR_KEY
            7 -> CameraSettingsRepository.LOCATION_KEY
            else -> throw IllegalArgumentException("no setting for code $code")
        }
        prefs[key] = enabled
    }
}
