/*
 * Checks that ScreenContent composes a node holding a back handler, a top bar and a screen body.
 * It also checks that the callbacks it hands down are kept across recompositions until the inputs
 * they capture change. All the fake lambdas append to one shared events list, so the order of the
 * calls can be asserted as a single sequence. One ComposerImpl is reused for three compositions,
 * which lets the later passes reuse the node and the remembered lambdas.
 */
package app.compose

import androidx.compose.runtime.ComposerImpl
import app.core.ScreenConfig
import app.navigation.RouteController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test

class ScreenContentTest {
    private val events = mutableListOf<Any?>()
    private val controller = RouteController()
    private val scope = CoroutineScope(Dispatchers.Unconfined)
    /**
     * Records the navigation and then calls its argument with "done". This shows that the launch
     * lambda passed navigate a callback and that the callback ran.
     */
    private val navigate: (Any?) -> Any? = { events.add("navigate"); (it as (Any?) -> Any?)("done") }
    /**
     * Logs its three arguments in order. The back handler is expected to pass the controller,
     * navigate and the callback.
     */
    private val handler: (Any?, Any?, Any?) -> Any? = { c, n, cb -> events.addAll(listOf(c, n, cb)) }
    private val select: (Any?, Any?) -> Any? = { item, byUser -> events.addAll(listOf(item, byUser)) }
    private val none = {}
    private val ignore: (Any?) -> Unit = {}

    private fun content(callback: (Any?) -> Any?) = ScreenContent(
        handler, scope, navigate, controller, callback, HeaderModel("Address"), none, none, none,
        select, ignore, ignore, ignore, none, ScreenConfig("address"),
    )

    /**
     * associate keeps the last call for each name, so a repeated call name such as set maps only
     * to its final arguments.
     */
    private fun ComposerImpl.compose(content: ScreenContent): Map<String, List<Any?>> {
        startRoot()
        content(this, 0)
        return calls.associate { it.name to it.args }
    }

    @Test
    fun composesTheScreenAndRemembersItsCallbacksUntilTheirInputsChange() {
        val composer = ComposerImpl()
        val callback: (Any?) -> Any? = { events += it }
        val first = composer.compose(content(callback))
        // distinct() collapses repeated names. The first pass creates the node; the second pass is
        // shown to use useNode in its place.
        assertEquals(listOf("startReusableNode", "createNode", "set", "BackHandler", "TopBar", "ScreenBody"), composer.callNames().distinct())
        assertEquals(listOf(HeaderModel("Address"), none), first["TopBar"])
        val onBack = first["BackHandler"]!![1] as () -> Any?
        val onSelect = first["ScreenBody"]!![1] as (Any?) -> Any?
        val onLaunch = first["ScreenBody"]!![2] as () -> Any?
        onBack()
        // The select lambda passes the item on together with true.
        onSelect("place")
        // The launch lambda calls navigate with a function whose "done" ends up in events after
        // "navigate".
        onLaunch()
        assertEquals(listOf(controller, navigate, callback, "place", true, "navigate", "done"), events)

        // With the same callback instance, the back and launch lambdas come back as the very same
        // objects.
        val again = composer.compose(content(callback))
        assertEquals("useNode", composer.callNames()[1])
        assertSame(onBack, again["BackHandler"]!![1])
        assertSame(onLaunch, again["ScreenBody"]!![2])

        // A new callback instance makes the back and launch lambdas be rebuilt, while the select
        // lambda stays the same object.
        val changed = composer.compose(content { })
        assertNotSame(onBack, changed["BackHandler"]!![1])
        assertNotSame(onLaunch, changed["ScreenBody"]!![2])
        assertSame(onSelect, changed["ScreenBody"]!![1])
    }
}
