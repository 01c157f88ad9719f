/*
 * Context-menu entry holding a label, an int leadingIcon and a Function1 callback, with its key
 * kept by TextContextMenuComponent; toString prints the key, the quoted label and the icon.
 */
package unnamed;

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuComponent;
import kotlin.jvm.functions.Function1;

/**
 * Item to be rendered in the text context menu.
 */
public final class TextContextMenuItem extends TextContextMenuComponent {
	public String label;
	public int leadingIcon;
	public Function1 callback;

	@Override
	public final String toString() {
		final String label = this.label;
		final int leadingIcon = this.leadingIcon;
		return "TextContextMenuItem(key=" + this.getKey() + ", label=\"" + label + "\", leadingIcon=" + leadingIcon + ")";
	}

	public TextContextMenuItem(Object key) {
		super(key);
	}

}
