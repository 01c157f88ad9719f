package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Hand-on for the library's inline Column, which the Java composables call in R8's form. */
object ColumnLayout {
    /** Column(modifier, content); modifier null means Modifier. */
    @JvmStatic
    @Composable
    fun column(modifier: Modifier? = null, content: @Composable ColumnScope.() -> Unit) {
        Column(modifier ?: Modifier, content = content)
    }
}
