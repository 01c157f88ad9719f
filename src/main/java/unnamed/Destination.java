package unnamed;

/**
 * What OpenSettingsAction asks for through its launcher while the request is not blocked: route is
 * the launcher's input (a permission name).
 */
public final class Destination {
    public final String route;

    public Destination(String route) {
        this.route = route;
    }
}
