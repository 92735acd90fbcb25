// Stands in for Compose UI's default system FontFamily under its shipped name; a is FontFamily.Default.
package U0;

public final class i_2 extends f_2 {
    public static final i_2 a = new i_2();
}
