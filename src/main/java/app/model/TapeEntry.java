/*
 * Immutable record header for a queue: the file position where the record starts and its data
 * length. EMPTY is a shared instance with both values zero.
 */
package app.model;

public final class TapeEntry {
    public static final TapeEntry EMPTY = new TapeEntry(0, 0);
    public final int length;
    public final long position;

    /**
     * The parameter order is position, then length, the reverse of the field declarations.
     */
    public TapeEntry(long position, int length) {
        this.position = position;
        this.length = length;
    }

    @Override
    public final String toString() {
        return TapeEntry.class.getSimpleName() + "[position=" + this.position + ", length=" + this.length + "]";
    }
}
