// Stand-in for Sentry's RootViewsSpy: its companion's a installs the spy.
package io.sentry.android.replay;

public class RootViewsSpy {
    public boolean installed;

    public static final class Companion {
        public static void a(RootViewsSpy spy) {
            spy.installed = true;
        }
    }
}
