package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButton
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MenuItemColors
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The settings pages' list and menu composables. */
object UiKit {
    /** A scrolling settings list of the rows [builder] adds, in order. */
    @JvmStatic
    @Composable
    fun list(builder: (ItemCollector) -> Unit) {
        val rows = ItemCollector().also(builder).items
        LazyColumn {
            items(rows) { row ->
                @Suppress("UNCHECKED_CAST")
                val content: @Composable ColumnScope.() -> Unit = composable(row)
                Column { content() }
            }
        }
    }

    /** A row labelled [label]; a tap opens the rows [builder] adds in a settings dialog titled [label]. */
    @JvmStatic
    @Composable
    fun menuItem(label: String, builder: (ItemCollector) -> Unit = {}) {
        var open by remember { mutableStateOf(false) }
        Text(
            label,
            Modifier.fillMaxWidth().clickable { open = true }.padding(24.dp, 16.dp),
            style = MaterialTheme.typography.bodyLarge,
        )
        if (open) {
            SettingsItem.dialog(label, { open = false }) { list(builder) }
        }
    }

    /** A full-width settings row holding [content], which draws its menu with [colors]. */
    @JvmStatic
    @Composable
    fun dropdownRow(scope: ColumnScope, colors: MenuItemColors, content: @Composable (MenuItemColors) -> Unit) {
        Box(Modifier.fillMaxWidth()) { content(colors) }
    }

    /**
     * A dropdown settings row: [label], the [selected] option (drawn by [itemContent], after its
     * [decoration] if any) and [description]. A tap opens the menu of [options]; picking one closes
     * it and calls onSelected.
     */
    @JvmStatic
    @Composable
    fun optionMenu(
        label: String,
        description: String?,
        options: List<Any?>,
        selected: Any?,
        itemContent: @Composable (Any?) -> Unit,
        onSelected: (Any?) -> Unit,
        decoration: (@Composable (Any?) -> Unit)?,
        colors: MenuItemColors,
    ) {
        var expanded by remember { mutableStateOf(false) }
        Box {
            Column(Modifier.fillMaxWidth().clickable { expanded = true }.padding(24.dp, 12.dp)) {
                Text(label, style = MaterialTheme.typography.bodyLarge)
                Row {
                    decoration?.invoke(selected)
                    itemContent(selected)
                }
                if (description != null) {
                    Text(description, style = MaterialTheme.typography.bodySmall)
                }
            }
            DropdownMenu(expanded, { expanded = false }) {
                for (option in options) {
                    DropdownMenuItem(
                        text = { itemContent(option) },
                        onClick = {
                            expanded = false
                            onSelected(option)
                        },
                        leadingIcon = decoration?.let { { it(option) } },
                        colors = colors,
                    )
                }
            }
        }
    }

    /** A choice row: a radio button showing [selected], [title] and optional [subtitle]; a tap calls onClick. */
    @JvmStatic
    @Composable
    fun radioItem(scope: ColumnScope, title: String, selected: Boolean, onClick: () -> Unit, subtitle: String? = null) {
        Row(
            Modifier.fillMaxWidth().selectable(selected, onClick = onClick).padding(24.dp, 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            RadioButton(selected, null)
            Column(Modifier.padding(start = 16.dp)) {
                Text(title, style = MaterialTheme.typography.bodyLarge)
                if (subtitle != null) {
                    Text(subtitle, style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
}
