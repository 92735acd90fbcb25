/*
 * Covers LambdaDispatcher, whose last constructor argument picks a behaviour and whose other
 * arguments are captured for it. Invoking the dispatcher with one value runs that behaviour. The
 * shared component wires providers that return fixed strings, a client factory that embeds the
 * config's club codes, a payment factory built on its own state and event instances, and a
 * validator with one allowed club code. The three identity lambdas serve only to be checked by
 * reference after they pass through.
 */
package app.init

import androidx.lifecycle.Lifecycle
import app.catalog.MethodCatalog
import app.core.AppEvents
import app.core.AppState
import app.core.StepConfig
import app.di.AppComponent
import app.di.ClientConfig
import app.di.ClientFactory
import app.di.ClubSetupValidator
import app.events.SelectionSink
import app.fields.FieldArguments
import app.form.FormViewModel
import app.inject.InstanceProvider
import app.model.PaymentArgs
import app.navigation.NavigationController
import app.payment.PaymentFactory
import app.payment.PaymentProviders
import app.payment.PaymentViewModel
import app.settings.FormSettings
import app.setup.SetupViewModel
import app.step.StepViewModel
import com.braze.BrazeUser
import com.google.firebase.messaging.x_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import routing.Destination
import routing.ListenerEntry

@RunWith(RobolectricTestRunner::class)
class LambdaDispatcherTest {
    /**
     * Kept apart from the component's own AppState and AppEvents, so the payment test can tell
     * which pair the handler received.
     */
    private val handlerState = AppState()
    private val handlerEvents = AppEvents()
    private val component = AppComponent(
        AppState(), AppEvents(), null,
        serviceProvider = { "service" }, analyticsProvider = { "analytics" }, storeProvider = { "store" },
        clientFactoryProvider = { ClientFactory { config -> "client for ${config.clubCodes}" } },
        paymentFactory = InstanceProvider(PaymentFactory(PaymentProviders(InstanceProvider(handlerState), InstanceProvider(handlerEvents)))),
        repository = "repository", userStore = "userStore", validator = ClubSetupValidator(ClientConfig(setOf("BROS1"))),
    )
    private val first: (Any?) -> Any? = { it }
    private val second: (Any?) -> Any? = { it }
    private val third: (Any?) -> Any? = { it }

    @Test
    fun kind0SetsTheBrazeUsersLocation() {
        val user = BrazeUser()
        // Kind 0 is invoked with a Braze user and sets its location from the captured numbers.
        // Only latitude, the first value, and accuracy, the fourth, are checked.
        LambdaDispatcher(45.5, -122.6, null, 10.0, 0)(user)
        assertEquals(45.5, user.latitude!!, 0.0)
        assertEquals(10.0, user.accuracy!!, 0.0)
    }

    @Test
    fun kind1SetsTheFlagAndAddsTheEntryForItsRoute() {
        val flag = Ref.BooleanRef()
        val host = NavigationController()
        val route = Destination(Destination.Info(7))
        val entry = ListenerEntry(route, null, Lifecycle.State.CREATED, null, "home", null)
        // Kind 1 sets the flag, appends the entry to the controller's back stack, and records it
        // under its destination's id, 7 here.
        LambdaDispatcher(flag, host, route, null, 1)(entry)
        assertTrue(flag.element)
        assertEquals(listOf(entry), host.backStack)
        assertSame(entry, host.visitedDestinations[7])
    }

    @Test
    fun kind2BuildsTheSetupViewModelWithItsCallbacksAndSignUpCheck() {
        // Kind 2 ignores the invoke argument and builds a SetupViewModel that keeps the three
        // callbacks by reference and the component's service.
        val viewModel = LambdaDispatcher(component, first, second, third, 2)(null) as SetupViewModel
        assertSame(first, viewModel.onDone)
        assertSame(second, viewModel.onStep)
        assertSame(third, viewModel.onCancel)
        assertEquals("service", viewModel.service)
        // Verification trims the input and ignores case against the validator's code set, so a
        // padded lower-case form of the code matches.
        assertTrue(viewModel.verify(" bros1 "))
        assertFalse(viewModel.verify("other"))
    }

    @Test
    fun kinds3And4WrapANewClientAndTheHandlerTakesTheFactorysState() {
        // Kind 3 builds a StepViewModel holding the given code and a client the factory made from
        // the validator's config.
        val step = LambdaDispatcher(component, first, "CODE", StepConfig("Name"), 3)(null) as StepViewModel
        val client = step.client as x_2
        assertEquals("client for [BROS1]", client.client)
        assertEquals("CODE", step.code)
        // A second dispatch builds a new client rather than reusing the first.
        assertNotSame(client, (LambdaDispatcher(component, first, "CODE", StepConfig("Name"), 3)(null) as StepViewModel).client)

        val args = PaymentArgs(500, "usd")
        // Kind 4 builds a PaymentViewModel whose handler comes from the payment factory. The
        // handler holds the factory's state and events, while the view model itself keeps the
        // component's AppState.
        val payment = LambdaDispatcher(component, args, second, third, 4)(null) as PaymentViewModel
        assertSame(handlerState, payment.handler.state)
        assertSame(handlerEvents, payment.handler.events)
        assertSame(component.appState, payment.appState)
        assertSame(args, payment.handler.args)
    }

    @Test
    fun otherKindsHandTheFirstSelectionToTheSink() {
        // The unconfined dispatcher runs the sink's coroutine on the calling thread, so events can
        // be checked right after each call.
        val sink = SelectionSink(CoroutineScope(Dispatchers.Unconfined))
        val form = FormViewModel(sink)
        val catalog = MethodCatalog(mapOf("card" to listOf("number", "cvc", "postal"), "us_bank_account" to listOf("account")))
        val select = LambdaDispatcher(form, catalog, FormSettings(setOf("postal")), FieldArguments(mapOf("number" to "4242")), 9)
        select("card")
        // Only the first selection reaches the sink; the second call adds no event.
        select("us_bank_account")
        assertTrue(sink.started.get())
        assertEquals(1, sink.events.size)
        val element = sink.events[0].element
        assertEquals("card", element.code)
        // postal is left out by the settings, and cvc has no argument value, so it comes through
        // as null.
        assertEquals(listOf("number" to "4242", "cvc" to null), element.fields.map { it.name to it.value })
    }
}
