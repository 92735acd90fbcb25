// Stand-in for Sentry's AssetsModulesLoader: a loads its modules once.
package io.sentry.android.core.internal.modules;

public class AssetsModulesLoader {
    public int loads;

    public static void a(AssetsModulesLoader loader) {
        loader.loads++;
    }
}
