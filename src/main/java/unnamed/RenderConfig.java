/*
 * Holds a Renderer and a RenderController with an initial scale wrapped in a new FloatValue and a
 * ScaleSpec; the two-argument constructor uses scale 0 and RenderDefaults.scaleSpec.
 */
package unnamed;

public final class RenderConfig {
    public final RenderController controller;
    public final Renderer renderer;
    public final FloatValue scale;
    public final ScaleSpec scaleTable;

    public RenderConfig(Renderer renderer, RenderController controller, float f, ScaleSpec scaleTable) {
        this.renderer = renderer;
        this.controller = controller;
        this.scale = new FloatValue(f);
        this.scaleTable = scaleTable;
    }

    public RenderConfig(Renderer renderer, RenderController controller) {
        this(renderer, controller, 0.0f, RenderDefaults.scaleSpec);
    }
}
