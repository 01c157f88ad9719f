/*
 * Runs one recomposer for as long as the calling coroutine lives. It claims the recomposer for the
 * caller's job under its lock, registers an observer, and appends the recomposer's info to a
 * shared linked set. It then runs the source block with busyState inside a child scope. The
 * finally block undoes the claim and the registration however the block exits.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.job

/**
 * Copy of the library Recomposer's run loop, moved out of [MainScreenEffect] (its former variant 1).
 */
class RecomposerRunEffect private constructor(
    val variant: Int,
    val primary: Any?,
    val host: Any?,
    val secondary: Any?,
    val payload: Any?,
    val source: Any?,
    val busyState: Any?,
) {
    /**
     * This is the only constructor callable from outside, so variant is always 1 and primary, host
     * and secondary stay null.
     */
    constructor(recomposer: pt1, block: ot1, clock: n9) : this(1, null, null, null, recomposer, block, clock)

    private suspend fun runRecomposer(scope: CoroutineScope) {
        val recomposer = payload as pt1
        val job = scope.coroutineContext.job
        synchronized(recomposer.c) {
            val cause = recomposer.e
            if (cause != null) {
                throw cause
            }
            if ((recomposer.u.value as lt1) <= lt1.ShuttingDown) {
                throw IllegalStateException("Recomposer shut down")
            }
            if (recomposer.d != null) {
                throw IllegalStateException("Recomposer already running")
            }
            // Setting d to this job makes any second concurrent run fail the check above. The
            // finally block clears d only if it still holds this job.
            recomposer.d = job
            if (recomposer.A() != null) {
                uy.a("called outside of runRecomposeAndApplyChanges")
            }
        }
        val observer = y(24.toByte())
        observer.e = recomposer
        ab2.b(ab2.a)
        synchronized(ab2.d) {
            ab2.i = ab2.i + observer
        }
        val handle = p2()
        handle.a = observer
        // Append this recomposer's info to the shared ordered set
        val info = recomposer.x
        // Retries until compareAndSet succeeds. An info already present keeps the value unchanged
        // and ends the loop; otherwise the info is linked after the current last entry, with k3.H
        // in slots that have no neighbour.
        do {
            val current = pt1.y.value as im1
            val links = current.f
            val updated = if (links.containsKey(info)) {
                current
            } else if (current.isEmpty()) {
                im1(info, info, links.c(info, x11(k3.H, k3.H)))
            } else {
                val last = current.e
                val lastLinks = links[last]!! as x11
                im1(current.d, info, links.c(last, x11(lastLinks.a, info)).c(info, x11(last, k3.H)))
            }
        } while (current !== updated && !pt1.y.compareAndSet(current, updated))
        try {
            val compositions = synchronized(recomposer.c) {
                recomposer.G()
            }
            // Before the block runs, each gt1 found in a composition's slots gets a(holder, null)
            // called on its non-null a.
            for (index in 0 until compositions.size) {
                for (slot in (compositions[index] as ez).i.f) {
                    val holder = slot as? gt1
                    if (holder != null) {
                        holder.a?.a(holder, null)
                    }
                }
            }
            coroutineScope {
                (source as ot1).invoke(this, busyState as n9)
            }
        } finally {
            handle.a()
            synchronized(recomposer.c) {
                if (recomposer.d === job) {
                    recomposer.d = null
                }
                if (recomposer.A() != null) {
                    uy.a("called outside of runRecomposeAndApplyChanges")
                }
            }
            val registered = recomposer.x
            // Mirrors the append loop, removing the same info until compareAndSet succeeds or b
            // returns the set unchanged.
            do {
                val current = pt1.y.value as im1
                val updated = current.b(registered)
            } while (current !== updated && !pt1.y.compareAndSet(current, updated))
        }
    }
}
