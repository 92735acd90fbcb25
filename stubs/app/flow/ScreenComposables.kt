// Stand-in for the screen's composables (renamed app.flow): androidx.activity's BackHandler, the screen's body and header section; the recording composer notes each call.
package app.flow

object BackHandlers {
    fun BackHandler(enabled: Boolean, onBack: Function0<*>, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
        composer.record("BackHandler", enabled, onBack)
}

object LocationMapper {
    fun ScreenBody(
        controller: Any, onConfirm: Function0<*>, onDismiss: Function0<*>, onSelect: Function1<*, *>, onFirstChanged: Function1<*, *>,
        onSecondChanged: Function1<*, *>, navigate: Function1<*, *>, onThirdChanged: Function1<*, *>, onFinish: Function0<*>,
        config: Any, onLaunch: Function0<*>, composer: androidx.compose.runtime.Composer, changed: Int,
    ) = composer.record("ScreenBody", controller, onSelect, onLaunch, config)

    fun HeaderSection(first: Function1<*, *>, second: Function1<*, *>, third: Function1<*, *>, composer: androidx.compose.runtime.Composer, changed: Int) =
        composer.record("HeaderSection", first, second, third)
}
