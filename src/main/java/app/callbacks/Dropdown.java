/*
 * A ListItem describing a dropdown by its title, a hide flag, the current Item and the list of
 * items, with equality, hashing and text built from those four fields.
 */
package app.callbacks;

import java.util.ArrayList;

import t0.StringFormat;
import t9.TextValue;

public final class Dropdown extends ListItem {
    public final TextValue title;
    public final boolean hide;
    public final Item currentItem;
    public final ArrayList items;

    public Dropdown(TextValue title, boolean hide, Item currentItem, ArrayList items) {
        this.title = title;
        this.hide = hide;
        this.currentItem = currentItem;
        this.items = items;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity returns true before any field is compared.
        if (this != obj) {
            if (obj instanceof Dropdown) {
                Dropdown dropdown = (Dropdown) obj;
                // All four fields must match, with hide compared by value and the others by
                // equals.
                if (this.title.equals(dropdown.title) && this.hide == dropdown.hide && this.currentItem.equals(dropdown.currentItem) && this.items.equals(dropdown.items)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds title, hide, currentItem, then items with multiplier 31, the same fields equals
        // uses, so equal dropdowns hash alike.
        return this.items.hashCode() + ((this.currentItem.hashCode() + StringFormat.combineBoolean(this.title.hashCode() * 31, 31, this.hide)) * 31);
    }

    @Override
    public final String toString() {
        return "Dropdown(title=" + this.title + ", hide=" + this.hide + ", currentItem=" + this.currentItem + ", items=" + this.items + ")";
    }
}
