// Stands in for kotlin.Unit under the name the app.callbacks files use: the same value as ud.y_2.a.
package ud;

public final class UnitValue {
    public static final y_2 value = y_2.a;
}
