/*
 * Drives UiEventHandler, which is mostly built from a target and an integer kind that chooses what
 * invoke does with its argument; run wraps construction and a single invoke. Each test covers one
 * or a few kinds against library objects or fakes: serialization descriptors, fragment removal,
 * sign-up stages, card postal-code visibility, web-view back navigation, a responder made on first
 * use, navigation, and many forwarding kinds in otherKindsForward. Robolectric provides the
 * application context, activity creation and web-view shadows.
 */
package app.callbacks

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import app.enums.EnumDescriptor
import com.stripe.android.view.CardFormView
import com.stripe.android.view.PaymentAuthWebViewActivity
import com.stripe.android.view.StripeEditText
import descbuild.DescriptorBuilders
import descriptors.OpenKind
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UiEventHandlerTest {
    /**
     * Builds a handler for one kind and invokes it once, returning whatever invoke returns.
     */
    private fun run(target: Any?, kind: Int, t: Any?) = UiEventHandler(target, kind).invoke(t)

    /**
     * A getter, so each use reads the current Robolectric application.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun polymorphicDescriptorAndElementText() {
        val serializer = serializers.PolymorphicSerializer(String::class, listOf(app.processing.SuggestedNames(null)))
        // Kind 16 is the builder block for a polymorphic descriptor, and the built descriptor
        // carries the serializer's annotations.
        val built = DescriptorBuilders.build("kotlinx.serialization.Polymorphic", OpenKind.INSTANCE, arrayOf(), UiEventHandler(serializer, 16))
        assertEquals(serializer.annotations, built.annotations)
        // Kind 17 names element 0 after the base class and element 1 after the polymorphic value.
        assertEquals("type: kotlin.String", run(built, 17, 0))
        assertEquals("value: kotlinx.serialization.Polymorphic<String>", run(built, 17, 1))
        val colors = EnumDescriptor("Color", 2).apply { addElement("RED", false); addElement("GREEN", false) }
        // Kind 23 formats an enum element as its name, a colon, then the serial name and element
        // name, giving GREEN: Color.GREEN for index 1.
        assertEquals("GREEN: Color.GREEN", run(colors, 23, 1))
    }

    @Test
    fun fragmentIsRemovedUnlessStateIsSaved() {
        val manager = FragmentManager()
        val fragment = Fragment(7)
        manager.fragments.add(fragment)
        val view = FragmentContainerView(context).apply { id = 7 }
        // Kind 13 leaves the fragment in place while the manager's state is saved, and removes it
        // once stateSaved is false; the container id 7 matches the value the fragment was built
        // with.
        manager.stateSaved = true
        run(manager, 13, view)
        assertEquals(listOf(fragment), manager.fragments)
        manager.stateSaved = false
        run(manager, 13, view)
        assertTrue(manager.fragments.isEmpty())
    }

    @Test
    fun signUpStateKeepsOrRebuildsTheFields() {
        val input = { text: String -> fa.j_2.Input { text } }
        val vm = fa.j_2(input("e@x"), input("555"), input("Ada"), fa.l_2("old", "consent", ja.g_2.InputtingPrimaryField))
        vm.t.error = "shown"
        // Moving to InputtingRemainingFields keeps the existing values, swaps only the stage and
        // clears the shown error.
        run(vm, 14, ja.g_2.InputtingRemainingFields)
        assertEquals(fa.l_2("old", "consent", ja.g_2.InputtingRemainingFields) to null, vm.i.value to vm.t.error)
        // Moving to VerifyingEmail rebuilds the value from the three inputs' current text followed
        // by the existing consent value.
        run(vm, 14, ja.g_2.VerifyingEmail)
        assertEquals(listOf("e@x", "555", "Ada", "consent"), vm.i.value.a)
        try {
            // An Unknown stage must throw Eb.a_2; only that type is caught, so the AssertionError
            // fails the test if nothing is thrown.
            run(vm, 14, ja.g_2.Unknown)
            throw AssertionError()
        } catch (expected: Eb.a_2) {
        }
    }

    @Test
    fun postalCodeShowsOnlyForCountriesThatUseIt() {
        val form = CardFormView().apply { e = View(context); g = StripeEditText(context) }
        form.g.setText("123")
        form.g.setShouldShowError(true)
        // Kind 25 with FR hides the postal section and clears the field's text and its error flag.
        run(form, 25, p9.f_2("FR"))
        assertEquals(View.GONE, form.e.visibility)
        assertEquals("", form.g.text.toString())
        assertEquals(false, form.g.getShouldShowError())
        // With US the section is shown again and US is recorded as postalCountry.a.
        run(form, 25, p9.f_2("US"))
        assertEquals(View.VISIBLE, form.e.visibility)
        assertEquals("US", form.postalCountry.a)
    }

    @Test
    fun webViewBackStepsThroughHistoryBeforeClosing() {
        val activity = Robolectric.buildActivity(PaymentAuthWebViewActivity::class.java).create().get()
        shadowOf(activity.n().d).setCanGoBack(true)
        // Kind 26 with a web view that can go back steps back once and keeps the activity open.
        run(activity, 26, f.o_2(true))
        assertEquals(1, shadowOf(activity.n().d).goBackInvocations)
        assertEquals(false, activity.isFinishing)
        shadowOf(activity.n().d).setCanGoBack(false)
        // Once there is no history left, the same call finishes the activity.
        run(activity, 26, f.o_2(true))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun responderIsMadeOnceUnderTheLock() {
        val registered = ArrayList<x.C_2>()
        val observer = f0.r_2({}, {})
        observer.i = f0.r_2.Dispatch("plugin", null) { _, responder -> registered.add(responder) }
        // Two events sent through kind 12 end in a single registered responder that received both,
        // so the responder is made on the first event and reused after that.
        run(observer, 12, "one")
        run(observer, 12, "two")
        assertEquals(listOf("one", "two"), registered.single().events)
    }

    @Test
    fun navigatorGivesTheEntryItselfAnEntryMadeForItsDestinationOrNull() {
        val home = routing.Destination(routing.Destination.Info(1))
        val other = routing.Destination(routing.Destination.Info(2))
        val entry = g2.i_2(routing.ListenerEntry(home, null, androidx.lifecycle.Lifecycle.State.CREATED, null, "home", null).state)
        // The lookup returns to, and the factory returns the destination it is given; navigate
        // invokes the handler with the entry.
        fun navigate(to: routing.Destination?) = UiEventHandler(g2.K_2({ to }, { destination, _ -> destination }), g2.B_2()).invoke(entry)
        // The entry's own destination gives back the entry itself, another destination gives the
        // factory's result, and a null lookup gives null.
        assertSame(entry, navigate(home))
        assertSame(other, navigate(other))
        assertEquals(null, navigate(null))
    }

    @Test
    fun otherKindsForward() {
        var done = 0
        // Kind 0 runs the wrapped action once.
        run(m0.r_2 { done++ }, 0, null)
        assertEquals(1, done)
        val entry = fc.a_2("v", true)
        // Kind 2 returns the id paired with the entry, in a one-element list.
        assertEquals(listOf("id" to entry), run(ac.l1_2("id"), 2, entry))
        val graph = g2.w_2()
        run(com.stripe.android.paymentsheet.addresselement.AddressElementActivity(), 3, graph)
        // Kind 3 registers two destinations on the graph, in this order.
        assertEquals(listOf("InputAddress", "Autocomplete?country={country}"), graph.destinations.keys.toList())
        val composer = androidx.compose.runtime.ComposerImpl()
        graph.destinations.values.forEach { (it.content as d0.d_2)("entry", composer, 0) }
        // Invoking each destination's content records a call whose first argument is 0 and then 1.
        assertEquals(listOf(0, 1), composer.calls.map { it.args[0] })
        val autocomplete = cb.l0_2()
        run(autocomplete, 4, "Main St")
        val toggle = app.dispatch.ToggleViewModel()
        run(toggle, 5, true)
        // Kinds 4 and 5 stored the query text and the enabled flag on their models.
        assertEquals("Main St" to true, autocomplete.query to toggle.enabled)
        val layer = o0.F_2 { 2f }
        run(state.StateFactories.derived { c1.f_2(3f) }, 9, layer)
        // Kind 9 applies the derived value to the layer; the layer's lambda gives 2, the derived
        // value holds 3, and shadowElevation ends at 6.
        assertEquals(6f, layer.shadowElevation)
        // Kind 11 returns the predicate's result, which is false for a String.
        assertEquals(false, run(e0.e_2 { it is Int }, 11, "x"))
        val loading = kb.i_2(kb.i_2.Screen(kb.i_2.Source(app.flow.StateFlowImpl(pb.C_2(true)))))
        // Kind 19 returns a ub.e1_2 built with g3.a_2(28); kind 21 below returns one built around
        // the dialog instead.
        assertEquals(ub.e1_2(true, false, true, g3.a_2(28)), run(loading, 19, pb.e_2()))
        val dialog = kb.o_2(kb.o_2.Dialog(false))
        assertEquals(ub.e1_2(true, true, false, k3.a_2(dialog, 2)), run(dialog, 21, app.selmenix.e2_2(false, true)))
        val rows = mb.B_2 { _, _ -> null }.apply { p = "fallback" }
        val selected = ac.o0_2()
        // Kind 24 returns the non-null element of the list, and with an empty list it falls back
        // to p.
        assertSame(selected, run(rows, 24, listOf(null, selected)))
        assertEquals("fallback", run(rows, 24, emptyList<Any>()))
        val stage = me.o_2(listOf("a", "boot"))
        val root = le.n()
        run(stage, 27, root)
        // Kind 27 starts the stage named boot with the given root.
        assertSame(root, stage.started["boot"])
        val banner = com.braze.brazeplugin.BrazeBannerView(context)
        run(banner, 6, 40.0)
        val user = com.braze.BrazeUser().apply { userId = "u1" }
        val data = com.braze.models.outgoing.AttributionData()
        run(data, 8, user)
        // Kinds 6 and 8 set the banner height and attach the attribution data to the user.
        assertEquals(40.0 to data, banner.bannerHeight to user.attributionData)
        val pairs = ArrayList<Any?>()
        run(object : io.flutter.plugin.common.MethodChannel.Result {
            override fun success(result: Any?) { pairs.add(result) }
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {}
            override fun notImplemented() {}
        }, 7, user)
        // Kind 7 reports the user's id through success; remove returning true confirms that it
        // arrived.
        assertTrue(pairs.remove("u1"))
        val bacs = com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateConfirmationActivity()
        run(bacs, 28, f.o_2(true))
        // Kind 28 leaves ob.m.a as the only recorded action of bacs.l().
        assertEquals(listOf(ob.m.a), bacs.l().actions)
        run({ a: Any?, b: Any? -> pairs.add(a to b) }, 10, S9.n0_2())
        run(kb.k_2("handed"), 20, wb.w_2 { pairs.add(it) })
        val node = i0.j_2()
        run(node, 18, D0.x_2(5L))
        // Kinds 10, 20 and 18 forward to a two-argument lambda, a consumer and a node: the pair's
        // second element is true, the consumer receives the handed string, and the node stores 5.
        assertEquals(listOf(true, "handed", 5L), listOf((pairs[0] as Pair<*, *>).second, pairs[1], node.b))
        val reported = ArrayList<Any?>()
        val error = oc.d_2("failed")
        run(Q2.a_2 { reported.add(it) }, 99, error)
        // Kind 99 passes the error to the reporter unchanged.
        assertEquals(listOf(error), reported)
    }
}
