package unnamed

import android.content.res.Resources
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.LocalResources

/** The composition locals the Java composables read as fields. */
object ResourcesLocals {
    /** LocalResources. */
    @JvmField
    val RESOURCES: ProvidableCompositionLocal<Resources> = LocalResources
}
