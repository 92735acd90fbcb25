/*
 * A single Function1 serves five jobs chosen by kind, and each job casts the untyped fields f0 to
 * f3 in its own way. Kinds 0 and 1 act on the argument passed to invoke. Kind 0 forwards four
 * nullable doubles and a BrazeUser to BrazePlugin. Kind 1 sets a shared flag and adds a route
 * entry to a host. Kinds 2 to 4 ignore the argument and build SetupViewModel, StepViewModel or
 * PaymentViewModel from an AppComponent in f0 and the stored callbacks. Any other kind builds a
 * form element for a payment method code and may launch a task on the form's event sink.
 */
package app.init

import android.os.Bundle
import app.catalog.MethodCatalog
import app.checkout.PaymentHandler
import app.core.AppEvents
import app.core.AppState
import app.core.StepConfig
import app.di.AppComponent
import app.dispatch.DeferredAction
import app.elements.FormElements
import app.events.EventSinkTask
import app.events.SelectionEvent
import app.fields.FieldArguments
import app.form.FormViewModel
import app.inject.InstanceProvider
import app.model.PaymentArgs
import app.navhost.ListenerHost
import app.navigation.ListenerEntry
import app.navigation.ScreenRoute
import app.payment.PaymentFactory
import app.payment.PaymentViewModel
import app.settings.FormSettings
import app.setup.SetupViewModel
import app.step.StepViewModel
import com.braze.BrazeUser
import com.braze.brazeplugin.BrazePlugin
import com.google.firebase.messaging.x_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class LambdaDispatcher(
    val f0: Any?,
    val f1: Any?,
    val f2: Any?,
    val f3: Any?,
    val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val firstValue = f0 as Double?
                val secondValue = f1 as Double?
                val thirdValue = f2 as Double?
                val fourthValue = f3 as Double?
                return BrazePlugin.e(firstValue, secondValue, thirdValue, fourthValue, arg as BrazeUser)
            }
            1 -> {
                val entry = arg as ListenerEntry
                // The BooleanRef is set before addEntry, so any code holding the same Ref can see
                // that this entry was handled; addEntry always gets an empty list as its last
                // argument.
                val sheetActive = f0 as Ref.BooleanRef
                val host = f1 as ListenerHost
                val route = f2 as ScreenRoute
                val args = f3 as Bundle?
                sheetActive.element = true
                host.addEntry(route, args, entry, emptyList())
                return Unit
            }
            2 -> {
                val parent = f0 as AppComponent
                val appState = parent.appState
                // get() runs on each invoke, so each view model gets whatever the provider returns
                // for that call.
                val service = parent.serviceProvider.get()
                val analytics = parent.analyticsProvider.get()
                val repository = parent.repository()
                val userStore = parent.userStore()
                val validator = parent.clubSetupValidator()
                // The bound reference captures this validator instance for the view model to call
                // later.
                val verify = validator::verifyDuringSignUp
                val savedState = parent.savedState
                // Callbacks are read from f2, f3 and f1, and passed in the order firstCallback,
                // secondCallback, then thirdCallback after appEvents.
                val secondCallback = f2 as Function1<*, *>
                val thirdCallback = f3 as Function1<*, *>
                val firstCallback = f1 as Function1<*, *>
                val appEvents = parent.appEvents
                return SetupViewModel(appState, service, analytics, repository, savedState, userStore, firstCallback, secondCallback, appEvents, thirdCallback, verify)
            }
            3 -> {
                val parent = f0 as AppComponent
                val analytics = parent.analyticsProvider.get()
                val repository = parent.repository()
                val store = parent.storeProvider.get()
                val userStore = parent.userStore()
                // The client is created from the validator's clientConfig, then wrapped together
                // with a repository, user store and events read again from parent.
                val client = parent.clientFactoryProvider.get().create(parent.clubSetupValidator().clientConfig)
                val clientRepository = parent.repository()
                val clientUserStore = parent.userStore()
                val clientEvents = parent.appEvents
                val wrappedClient = x_2(client, clientRepository, clientUserStore, clientEvents)
                // f2 must be a non-null String and f3 a StepConfig, or the casts throw.
                val code = f2 as String
                val stepConfig = f3 as StepConfig
                val appState = parent.appState
                val appEvents = parent.appEvents
                val callback = f1 as Function1<*, *>
                return StepViewModel(analytics, repository, store, userStore, appState, appEvents, wrappedClient, callback, code, stepConfig)
            }
            4 -> {
                val parent = f0 as AppComponent
                val client = parent.clientFactoryProvider.get().create(parent.clubSetupValidator().clientConfig)
                val repository = parent.repository()
                val clientRepository = parent.repository()
                val clientUserStore = parent.userStore()
                val clientEvents = parent.appEvents
                val wrappedClient = x_2(client, clientRepository, clientUserStore, clientEvents)
                // The factory's state and events providers must be InstanceProvider objects
                // holding AppState and AppEvents, or these casts throw ClassCastException.
                val paymentFactory = parent.paymentFactory.instance as PaymentFactory
                val paymentArgs = f1 as PaymentArgs
                val providers = paymentFactory.providers
                val handlerState = (providers.stateProvider as InstanceProvider).instance as AppState
                val handlerEvents = (providers.eventsProvider as InstanceProvider).instance as AppEvents
                // The handler gets its state and events from the factory's providers, not from
                // parent.appState and parent.appEvents.
                val handler = PaymentHandler(paymentArgs, handlerState, handlerEvents)
                val analytics = parent.analyticsProvider.get()
                val store = parent.storeProvider.get()
                val userStore = parent.userStore()
                val secondCallback = f2 as Function1<*, *>
                val thirdCallback = f3 as Function1<*, *>
                val appState = parent.appState
                val appEvents = parent.appEvents
                return PaymentViewModel(appState, paymentArgs, repository, wrappedClient, handler, analytics, store, appEvents, userStore, secondCallback, thirdCallback)
            }
            else -> {
                // In this default kind the invoke argument must be the selected method code; f0 to
                // f3 supply the form, catalog, settings and field arguments.
                val selectedPaymentMethodCode = arg as String
                val form = f0 as FormViewModel
                val arguments = f3 as FieldArguments
                val element = FormElements.create(selectedPaymentMethodCode, form, f1 as MethodCatalog, f2 as FormSettings, arguments)
                val event = SelectionEvent(element, false)
                val sink = form.eventSink
                // The action is built on every call, but it reaches a task only on the call that
                // launches one.
                val action = DeferredAction(8, sink, event)
                // The sink is started only once.
                if (!sink.started.getAndSet(true)) {
                    // getAndSet(true) swaps the flag atomically, so only the one caller that reads
                    // false launches the task on the sink's scope.
                    val task = EventSinkTask(action, sink, null)
                    sink.scope.launch(block = task)
                }
                return Unit
            }
        }
    }
}
