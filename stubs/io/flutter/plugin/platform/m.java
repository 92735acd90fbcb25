// Stand-in for Flutter's platform-view controller under its obfuscated name: g sets whether its views are visible.
package io.flutter.plugin.platform;

public class m {
    public boolean visible = true;

    public void g(boolean visible) {
        this.visible = visible;
    }
}
