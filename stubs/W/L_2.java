// Stands in for the payments SDK's clickable label composable under its shipped name.
package W;

public final class L_2 {
    public static void a(int labelRes, String label, h0.p_2 modifier, Jd.a_2 onClick, V.q_2 composer, int changed, int defaults) {
        composer.record("Label", labelRes, label, modifier, onClick);
    }
}
