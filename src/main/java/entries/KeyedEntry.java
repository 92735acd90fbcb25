/*
 * An entry ordered by its key.
 */
package entries;

public interface KeyedEntry {
    Comparable getKey();
}
