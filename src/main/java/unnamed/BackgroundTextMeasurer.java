/*
 * Measures a styled paragraph inside a new mutable snapshot nested in the current one, then
 * applies and disposes that snapshot. The fields must be set before run, which copies them to
 * locals first. Tracing brackets the whole run, and the previous snapshot is restored even if
 * measuring throws.
 */
package unnamed;

import android.os.Trace;

import java.text.BreakIterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/** Measures text on a background thread inside a nested mutable snapshot. */
public final class BackgroundTextMeasurer implements Runnable {
	public AnnotatedText text;
	public StyleSource style;
	public List spans;
	public LaunchCallback density;
	public ChangeSource fontFamilyResolver;
	public LayoutDirectionType layoutDirection;
	public boolean softWrap;
	public LayoutConstraints constraints;

	@Override
	public final void run() {
		final var text = this.text;
		final var style = this.style;
		final var spanStyles = this.spans;
		final var density = this.density;
		final var fontFamilyResolver = this.fontFamilyResolver;
		final var layoutDirection = this.layoutDirection;
		final var softWrap = this.softWrap;
		final var constraints = this.constraints;

		Trace.beginSection("BackgroundTextMeasurement");
		try {
			final StateSnapshot current = Snapshots.current();
			final MutableStateSnapshot parent =
					current instanceof MutableStateSnapshot ? (MutableStateSnapshot) current : null;
			final MutableStateSnapshot snapshot;
			// Fails when the current snapshot is read-only or takeMutable returns null.
			if (parent == null || (snapshot = parent.takeMutable(null, null)) == null) {
				throw new IllegalStateException("Cannot create a mutable snapshot of a "
						+ "read-only snapshot");
			}

			try {
				// makeCurrent returns the snapshot it replaced, which the finally block puts back.
				final StateSnapshot previous = snapshot.makeCurrent();
				try {
					final AnnotatedText resolved = SettingKeyFactory.resolve(text, style);
					new ParagraphMeasurer(
							density,
							resolved,
							(spanStyles == null
									? EmptyLists.instance
									: spanStyles),
							fontFamilyResolver, layoutDirection, softWrap, constraints).measure();

					// Load the line BreakIterator once.
					final AtomicBoolean loaded = MeasureState.breakIteratorLoaded;
					// The plain get skips the compare-and-set once loaded; the compare-and-set
					// lets just one thread load the line instance.
					if (!loaded.get() && loaded.compareAndSet(false, true)) {
						BreakIterator.getLineInstance();
					}
				} finally {
					StateSnapshot.restoreCurrent(previous);
				}
			} catch (Throwable e) {
				// On failure the snapshot is disposed without being applied, and the error is
				// rethrown.
				snapshot.dispose();
				throw e;
			}

			// apply snapshot
			snapshot.apply().check();
			snapshot.dispose();
		} finally {
			Trace.endSection();
		}
	}
}
