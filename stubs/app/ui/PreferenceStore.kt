// Stand-in for the screen's top bar composable (renamed app.ui.PreferenceStore); the recording composer notes the call.
package app.ui

object PreferenceStore {
    fun TopBar(header: Any, modifier: Any?, onAction: Function0<*>, composer: V.q_2, changed: Int) = composer.record("TopBar", header, onAction)
}
