/*
 * Context-menu component subclass; EMPTY is one shared instance built around a fresh Object that
 * no other code holds.
 */
package unnamed;

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuComponent;

public final class EmptyState extends TextContextMenuComponent {

    public static final EmptyState EMPTY = new EmptyState(new Object());

    public EmptyState(Object value) {
        super(value);
    }
}
