package app.compose

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.actions.LaunchAction
import app.core.ScreenConfig
import app.flow.BackHandlers
import app.flow.LocationMapper
import app.navigation.RouteController
import app.screen.ScreenAction
import app.ui.PreferenceStore
import kotlinx.coroutines.CoroutineScope

class ScreenContent(
    val eventHandler: Function3<*, *, *, *>,
    val scope: CoroutineScope,
    val navigate: Function1<*, *>,
    val controller: RouteController,
    val callback: Function1<*, *>,
    val header: HeaderModel,
    val onHeaderAction: Function0<*>,
    val onConfirm: Function0<*>,
    val onDismiss: Function0<*>,
    val selectionHandler: Function2<*, *, *>,
    val onFirstChanged: Function1<*, *>,
    val onSecondChanged: Function1<*, *>,
    val onThirdChanged: Function1<*, *>,
    val onFinish: Function0<*>,
    val config: ScreenConfig
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        // Only when the low two bits of p2 equal 2 and skipping is true does this call skipToGroupEnd() instead
        // of emitting the content.
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Layout node holding the screen's content.
            val modifier = Modifier.fillMaxSize(1.0f)
            val measurePolicy = F.v_2.a(F.j_2.c, h0.c_2.m, composer, 0)
            val keyHash = V.x_2.q(composer)
            val locals = composer.currentCompositionLocalMap
            val materialized = h0.a_2.c(composer, modifier)
            val constructor = F0.j_2.b
            composer.startReusableNode()
            // inserting picks between createNode(constructor) and useNode().
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            V.x_2.A(F0.j_2.f, composer, measurePolicy)
            V.x_2.A(F0.j_2.e, composer, locals)
            val setKeyHash = F0.j_2.g
            // The key hash is written when inserting is true or when the stored value differs from
            // keyHash.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                t0.F_2.m(keyHash, composer, keyHash, setKeyHash)
            }
            V.x_2.A(F0.j_2.d, composer, materialized)

            // Callbacks are cached and rebuilt only when their inputs change.
            composer.startReplaceGroup(1825412711)
            val handler = eventHandler
            val handlerChanged = composer.changedInstance(handler)
            val scope = this.scope
            // Kotlin's Boolean or does not short-circuit, so every changedInstance and changed check runs on each
            // pass, in this fixed order.
            val scopeChanged = handlerChanged or composer.changed(scope)
            val navigate = this.navigate
            val navigateChanged = scopeChanged or composer.changed(navigate)
            val controller = this.controller
            val controllerChanged = navigateChanged or composer.changed(controller)
            val callback = this.callback
            val backInputsChanged = controllerChanged or composer.changedInstance(callback)
            var cachedBack = composer.rememberedValue()
            val empty = Composer.Empty
            // A stored value identical to Composer.Empty means nothing is cached yet, so the task is
            // built even when no input changed.
            if (backInputsChanged || cachedBack === empty) {
                val task = BackAction(handler, scope, controller, callback, navigate)
                composer.updateRememberedValue(task)
                cachedBack = task
            }
            val onBackPressed = cachedBack as Function0<*>
            composer.endReplaceGroup()
            BackHandlers.BackHandler(false, onBackPressed, composer, 0, 1)
            PreferenceStore.TopBar(header, null, onHeaderAction, composer, 8)

            // Each cached callback sits between a startReplaceGroup call with its own constant key and endReplaceGroup.
            // The keys differ to keep the groups apart.
            composer.startReplaceGroup(1825436691)
            val selection = selectionHandler
            val selectionChanged = composer.changedInstance(selection)
            var cachedSelection = composer.rememberedValue()
            if (selectionChanged || cachedSelection === empty) {
                cachedSelection = ScreenAction(selection, 10)
                composer.updateRememberedValue(cachedSelection)
            }
            val onSelect = cachedSelection as Function1<*, *>
            composer.endReplaceGroup()

            composer.startReplaceGroup(1825450176)
            // The launch callback depends only on scope, navigate and callback. Changes to the
            // handler or the controller do not rebuild it.
            val launchInputsChanged = composer.changed(scope) or composer.changed(navigate) or composer.changedInstance(callback)
            var cachedLaunch = composer.rememberedValue()
            if (launchInputsChanged || cachedLaunch === empty) {
                cachedLaunch = LaunchAction(scope, navigate, callback, 6)
                composer.updateRememberedValue(cachedLaunch)
            }
            val onLaunch = cachedLaunch as Function0<*>
            composer.endReplaceGroup()

            LocationMapper.ScreenBody(
                controller, onConfirm, onDismiss, onSelect, onFirstChanged, onSecondChanged,
                navigate, onThirdChanged, onFinish, config, onLaunch, composer, 1073741824
            )
            composer.endNode()
        }
        return Unit
    }
}
