/*
 * Exports the app's settings to a document the user chose and reports the outcome. The no-argument
 * loadBackupInfo builds a BackupFile snapshot from the settings repository. The Uri overload
 * encodes that snapshot, writes it to the document and records the export time in both preferences
 * and settingsStore. queryDisplayName supplies the name shown in the result. Every lateinit field
 * must be assigned before any method is called.
 */
package unnamed

import android.Manifest
import android.content.ContentResolver
import android.content.SharedPreferences
import android.net.Uri
import android.provider.OpenableColumns
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import sh.hnet.camera.CameraApplication
import java.io.IOException
import java.time.Instant

class BackupLoader {
	lateinit var application: CameraApplication
	lateinit var preferences: SharedPreferences
	lateinit var resolver: ContentResolver
	lateinit var settingsStore: MutableStateFlow<Long?>
	lateinit var state: StateFlow<*>

	/**
	 * Returns null when the provider yields no cursor or no row, or when the query throws.
	 */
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

	/**
	 * The export: writes the current settings as a backup file to [uri] and stamps last_backup. The
	 * result names the file, or tells what went wrong.
	 */
	suspend fun loadBackupInfo(uri: Uri): BackupResult = try {
		val text = TextDecoder.encode(loadBackupInfo())
		(resolver.openOutputStream(uri, "wt") ?: throw IOException("No output")).use { it.write(text.toByteArray()) }
		// The timestamp is recorded only after the write succeeds; an exception skips both updates
		// below.
		val now = System.currentTimeMillis()
		preferences.edit().putLong("last_backup", now).apply()
		settingsStore.value = now
		BackupResult.Success(queryDisplayName(uri) ?: uri.lastPathSegment ?: "", null)
	} catch (e: IOException) {
		// An IOException with message "No output" yields "IOException: No output"; without a
		// message, only the class name remains.
		BackupResult.Failure(e.javaClass.simpleName + (e.message?.let { ": $it" } ?: ""))
	} catch (e: SecurityException) {
		BackupResult.Failure(e.javaClass.simpleName)
	}

	companion object {
		@JvmField
		val LOCATION_PERMISSIONS = listOf(
			Manifest.permission.ACCESS_FINE_LOCATION,
			Manifest.permission.ACCESS_COARSE_LOCATION,
		)
	}
}
