// Stand-in for the screen's top bar and setup section composables (renamed app.ui.PreferenceStore); the recording composer notes the call.
package app.ui

object PreferenceStore {
    fun TopBar(header: Any, modifier: Any?, onAction: Function0<*>, composer: androidx.compose.runtime.Composer, changed: Int) = composer.record("TopBar", header, onAction)

    fun SetupSection(model: app.screen.ScreenModel, state: app.screen.ScreenState, setup: app.setup.SetupState, composer: androidx.compose.runtime.Composer, changed: Int) =
        composer.record("SetupSection", model, state, setup)
}
