package unnamed;

import androidx.compose.ui.node.Owner;

/**
 * Holds one Config (the glossary's AndroidComposeView, which javac can't read; here its Owner
 * interface); the field stays null until a caller assigns it.
 */
public final class ConfigHolder {
    public Owner config;
}
