package shoppay.internal

import android.webkit.WebView
import com.braze.Braze
import com.braze.configuration.CachedConfigurationProvider
import com.braze.models.inappmessage.InAppMessageBase
import com.braze.requests.d_2
import com.stripe.android.shoppay.ShopPayActivity
import focus.FocusNavigator
import keyboard.KeyboardActionReceiver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import paymentsheet.ShopPayConfiguration
import repository.ShopPayRepository

@RunWith(RobolectricTestRunner::class)
class ShopPayForwardingTest {
    @Test
    fun forwardingKinds() {
        val activity = ShopPayActivity()
        val repository = object : ShopPayRepository { override suspend fun awaitCompletion() {} }
        val scope = CoroutineScope(Dispatchers.Unconfined)
        ShopPayTask(scope, repository, activity, 0).invoke()
        assertEquals(ShopPayDismissed, activity.result)
        val calls = mutableListOf<Any?>()
        ShopPayTask(listOf(1), Braze(), com.braze.events.IValueCallback<List<*>> { calls.add(it) }, 4).invoke()
        ShopPayTask(scope, { s: Any? -> calls += "first" }, { s: Any? -> calls += "second" }, 6).invoke()
        assertEquals(listOf(listOf(1), "first", "second"), calls)
        assertEquals(3, ShopPayTask({ a: Any?, b: Any? -> (a as Int) + (b as Int) }, MutableStateFlow(1), MutableStateFlow(2), 9).invoke())

        val target = com.braze.requests.util.c_2("https://example.invalid")
        val request = d_2("sync")
        val events = JSONArray()
        val response = com.braze.models.response.c_2("{}")
        val message = InAppMessageBase("hi")
        val source = com.braze.configuration.d_2("cache")
        assertEquals(
            listOf(com.braze.communication.e_2.a(target, hashMapOf("h" to "v"), JSONObject()), CachedConfigurationProvider.c(source, "k", 1),
                d_2.a(request, events, "t"), d_2.a(request, response, "t"), d_2.a(request, message, "t")),
            listOf(ShopPayTask(target, hashMapOf("h" to "v"), JSONObject(), 7), ShopPayTask(source, "k", 1, 8), ShopPayTask(request, events, "t", 12),
                ShopPayTask(request, response, "t", 13), ShopPayTask(request, message, "t", 14)).map { it.invoke() },
        )

        val view = WebView(RuntimeEnvironment.getApplication())
        assertEquals(view, ActionFunction(0x112233, 0, view).invoke(RuntimeEnvironment.getApplication()))
        assertEquals(-1, view.layoutParams.width)
        val moves = mutableListOf<Int>()
        ActionFunction(5, 1, object : FocusNavigator { override fun moveFocus(direction: Int) = moves.add(direction) }).invoke(object : KeyboardActionReceiver {})
        assertEquals(listOf(5), moves)
        assertEquals(listOf("a", "x", "b"), mutableListOf<Any?>("a", "b").also { ActionFunction(1, listOf("x")).invoke(it) })
        assertEquals(activity.viewModelStore, ActivityStoreProvider(activity, 0).invoke())
        assertEquals(activity.defaultViewModelCreationExtras, ActivityStoreProvider(activity, 1).invoke())
        assertEquals("Args(shopPayConfiguration=ShopPayConfiguration(shopId=shop), customerSessionClientSecret=cs, businessName=B)", ShopPayArgs(ShopPayConfiguration("shop"), "cs", "B").toString())
    }
}
