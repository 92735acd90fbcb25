// Stands in for the payments SDK's composable M_2.G under its shipped name: notes its call on the composer; m0 is Navigation's navArgument merged into it.
package W;

import androidx.compose.runtime.Composer;

public final class M_2 {
    public static void G(h2.o_2 content, Composer composer, int changed) {
        composer.record("M_2.G", content, changed);
    }

    /** navArgument: the named argument its builder has set up. */
    public static g2.NamedArgument m0(String name, kotlin.jvm.functions.Function1<? super g2.NamedArgument, kotlin.Unit> builder) {
        g2.NamedArgument argument = new g2.NamedArgument(name, null);
        builder.invoke(argument);
        return argument;
    }
}
