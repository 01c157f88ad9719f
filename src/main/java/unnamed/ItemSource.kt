package unnamed

import android.content.Context
import android.content.pm.PackageManager

object ItemSource {
    /** What's new in this version. The first commit lists no items, so an update records no pending notice. */
    private val items = emptyList<String>()

    /** The installed version's notice, or null when the package info cannot be read. */
    @JvmStatic
    fun find(context: Context): NoticeResult? {
        val info = try {
            context.packageManager.getPackageInfo(context.packageName, PackageManager.PackageInfoFlags.of(0L))
        } catch (e: PackageManager.NameNotFoundException) {
            return null
        }
        return NoticeResult(info.versionName ?: "", Notice(items))
    }
}

/** The what's-new notice shown in the snackbar; see [ItemSource.find]. */
fun loadWhatsNew(context: Context): NoticeResult? = ItemSource.find(context)
