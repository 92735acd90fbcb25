/*
 * An entry ordered by its time in milliseconds.
 */
package timing;

public class TimedEntry {
    public final long time;

    public TimedEntry(long time) {
        this.time = time;
    }
}
