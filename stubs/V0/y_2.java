// Stands in for the payments SDK's composable y_2.c under its shipped name: notes its call on the composer; F is Navigation Compose's composable() merged into it.
package V0;

import androidx.compose.runtime.Composer;

public final class y_2 {
    public static void c(app.parcel.F_2 content, Composer composer, int changed) {
        composer.record("y_2.c", content, changed);
    }

    /** NavGraphBuilder.composable with its defaults mask: adds the route's destination with its arguments (none when null). */
    public static void F(g2.w_2 builder, String route, java.util.List<?> arguments, Object content, int mask) {
        builder.getDestinations().put(route, new g2.w_2.Destination(arguments == null ? java.util.List.of() : new java.util.ArrayList<Object>(arguments), content));
    }
}
