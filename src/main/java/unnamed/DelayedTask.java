/*
 * Abstract Runnable carrying a delay and a repeat flag for subclasses.
 */
package unnamed;

public abstract class DelayedTask implements Runnable {

    public DelayedTask(long delay, boolean isRepeating) {
        duration = delay;
        repeating = isRepeating;
    }

    public long duration;
    public boolean repeating;
}
