package unnamed

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import java.io.IOException

object MiscUtils {
    /**
     * The contact's vCard as a file in the cache, shared through the app's FileProvider; null when it
     * cannot be written.
     */
    @JvmStatic
    fun createContactUri(context: Context, contact: ContactContent): Uri? = try {
        val file = File(File(context.cacheDir, "capture").apply { mkdirs() }, "contact.vcf")
        file.writeText(contact.vcard)
        FileProvider.getUriForFile(context, context.packageName + ".files", file)
    } catch (e: IOException) {
        null
    } catch (e: IllegalArgumentException) {
        null
    }
}
