package unnamed

import android.content.Context
import android.content.pm.PackageManager
import sh.hnet.camera.R

object ItemSource {
    /**
     * The installed version's notice (its items are the whats_new_items resource), or null when the
     * package info cannot be read.
     */
    @JvmStatic
    fun find(context: Context): NoticeResult? {
        val info = try {
            context.packageManager.getPackageInfo(context.packageName, PackageManager.PackageInfoFlags.of(0L))
        } catch (e: PackageManager.NameNotFoundException) {
            return null
        }
        return NoticeResult(info.versionName ?: "", Notice(context.resources.getStringArray(R.array.whats_new_items).toList()))
    }
}

/** The what's-new notice shown in the snackbar; see [ItemSource.find]. */
fun loadWhatsNew(context: Context): NoticeResult? = ItemSource.find(context)
