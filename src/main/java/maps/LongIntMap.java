package maps;

import java.util.Collection;

/**
 * An open-addressed set of ints: elements holds the values, metadata one byte per slot, eight
 * slots to a long, a byte below 128 marking an occupied slot and 0x80 an empty one. The last
 * long is a sentinel group.
 */
public final class LongIntMap {
    private static final long EMPTY_GROUP = 0x8080808080808080L;
    public final int[] elements;
    public final long[] metadata;

    public LongIntMap(Collection<Integer> values) {
        int capacity = 7;
        while (capacity < values.size()) {
            capacity = capacity * 2 + 1;
        }
        elements = new int[capacity];
        metadata = new long[(capacity + 1) / 8 + 1];
        java.util.Arrays.fill(metadata, EMPTY_GROUP);
        int slot = 0;
        for (int value : values) {
            elements[slot] = value;
            metadata[slot >> 3] &= ~(0xFFL << ((slot & 7) * 8));
            slot++;
        }
    }
}
