/*
 * Forwards lifecycle callbacks to its presenter: resume and pause both call refresh, while attach
 * does nothing.
 */
package unnamed;

public final class ItemViewHolder implements ItemListener {
    public Presenter presenter;

    @Override
    public final void onAttach() {
    }

    @Override
    public final void onResume() {
        this.presenter.refresh();
    }

    @Override
    public final void onPause() {
        this.presenter.refresh();
    }
}
