package unnamed;

/**
 * Both kinds render the same settings item from name, content and enabled, passing enabled as 1 or
 * 0.
 */
public final class ComposeWrapper implements im0 {
    public final byte kind;

    public ComposeWrapper(byte b) {
        this.kind = b;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        byte wrapperKind = this.kind;
        wn2 unit = wn2.a;
        switch (wrapperKind) {
            case 0:
                SettingsItem.render(name, content, (an0) obj, Flags.of(1), enabled ? 1 : 0);
                return unit;
            default:
                SettingsItem.render(name, content, (an0) obj, Flags.of(1), enabled ? 1 : 0);
                return unit;
        }
    }

    public Callback content;
    public boolean enabled;
    public String name;
}
