/*
 * An item at an adapter position.
 */
package recycler;

public class PositionedItem {
    public final int position;

    public PositionedItem(int position) {
        this.position = position;
    }
}
