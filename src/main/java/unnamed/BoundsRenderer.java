/*
 * Layout operation that reads a Predicate from argument slot 0 and a GroupTable from slot 1. It
 * then inserts the table, between begin and end calls on the writer, at the position the table
 * locates for that predicate.
 */
package unnamed;

public final class BoundsRenderer extends LayoutNode2 {

    public static final BoundsRenderer DEFAULT = new BoundsRenderer(0, 2, 1);

    @Override
    public final void render(OperationArgs inputs, NodeApplier recentResults, SlotWriter textRender, RememberTracker resultAnalysis, ErrorContext attrs) {
        GroupTable pr = (GroupTable) inputs.getObject(1);
        Predicate oo = (Predicate) inputs.getObject(0);
        textRender.begin();

        // getClass acts as a null check, so a null predicate throws before locate runs.
        oo.getClass();
        textRender.insertAt(pr, pr.locate(oo));

        textRender.end();
    }

    public BoundsRenderer(int first, int second, int third) {
        super(first, second, third);
    }
}
