package unnamed;

import androidx.compose.material3.MenuItemColors;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import java.util.List;

/**
 * Content of a dropdown settings row (CameraPermissionScreens.OptionDropdown): the label, the
 * current option and the menu of options, drawn with the row's menu colors.
 */
public final class DropdownContent implements Function3 {
    public String label;
    public String description;
    public List options;
    public Function3 itemContent;
    public Object selected;
    public Function3 decoration;
    public Function1 onSelected;

    @Override
    public final Object invoke(Object colors, Object composer, Object changed) {
        UiKit.optionMenu(this.label, this.description, this.options, this.selected, this.itemContent, this.onSelected, this.decoration, (MenuItemColors) colors, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
