package unnamed

import android.Manifest
import android.content.ContentResolver
import android.content.SharedPreferences
import android.net.Uri
import android.provider.OpenableColumns
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import sh.hnet.camera.CameraApplication
import java.time.Instant

class BackupLoader {
	lateinit var application: CameraApplication
	lateinit var preferences: SharedPreferences
	lateinit var resolver: ContentResolver
	lateinit var settingsStore: MutableStateFlow<Long?>
	lateinit var state: StateFlow<*>

	fun queryDisplayName(uri: Uri): String? = try {
		resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
			if (cursor.moveToFirst()) cursor.getString(0) else null
		}
	} catch (e: Exception) {
		null
	}

	suspend fun loadBackupInfo(): BackupFile {
		return BackupFile().apply {
			format = "sh.hnet.camera.backup"
			formatVersion = 1
			appVersion = "".removePrefix("")
			appVersionCode = 3L
			createdAt = Instant.now().toString()
			settings = application.settingsRepository.readSnapshot()
		}
	}

	companion object {
		@JvmField
		val LOCATION_PERMISSIONS = listOf(
			Manifest.permission.ACCESS_FINE_LOCATION,
			Manifest.permission.ACCESS_COARSE_LOCATION,
		)
	}
}
