/*
 * A key that orders itself against another: negative, zero or positive, as compareTo does.
 */
package ranking;

public interface OrderKey {
    int compareWith(OrderKey other);
}
