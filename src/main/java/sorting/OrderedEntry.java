/*
 * An entry ordered by its order number.
 */
package sorting;

public class OrderedEntry {
    public final int order;

    public OrderedEntry(int order) {
        this.order = order;
    }
}
