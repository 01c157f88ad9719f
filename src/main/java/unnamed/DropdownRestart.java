/*
 * Calls CameraPermissionScreens.OptionDropdown again with the arguments held in its fields, so a
 * single dropdown row can be redrawn on its own when Compose invokes it with a Composer. Every
 * field must be set before it is handed over, and the second argument of invoke is ignored.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import java.util.List;

/** Restarts one dropdown settings row (CameraPermissionScreens.OptionDropdown) with its arguments. */
public final class DropdownRestart implements Function2 {
    public ColumnScope state;
    public String label;
    public List options;
    public Object selected;
    public Function3 itemContent;
    public Function1 onSelected;
    public String description;
    public Function3 decoration;
    public int changed;
    public short defaults;

    @Override
    public final Object invoke(Object composer, Object ignored) {
        // The saved changed flags are ORed with 1 and passed through updateChangedFlags before the
        // call, while defaults is passed on unchanged.
        CameraPermissionScreens.OptionDropdown(this.state, this.label, this.options, this.selected, this.itemContent, this.onSelected, this.description, this.decoration, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
