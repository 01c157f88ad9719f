package unnamed

import androidx.compose.ui.semantics.Role

/** Role hand-on: Java cannot build the Role value class itself. */
object SwitchState {
    /** The Role with the given value: 0 Button, 1 Checkbox, 2 Switch, 3 RadioButton, 4 Tab, 5 Image, 6 DropdownList. */
    @JvmStatic
    @JvmName("of")
    fun of(value: Int): Role? = when (value) {
        0 -> Role.Button
        1 -> Role.Checkbox
        2 -> Role.Switch
        3 -> Role.RadioButton
        4 -> Role.Tab
        5 -> Role.Image
        6 -> Role.DropdownList
        else -> null
    }
}
