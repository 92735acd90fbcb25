/*
 * Checks that PublishableKeyLoader fetches the key for an environment from that environment's URL,
 * makes it the payment configuration's key and stores it in PaymentModelPrefs. When the server can
 * no longer be reached, the loader falls back to the stored key. The current key is read by asking
 * PaymentConfigProvider for a PaymentHelper and invoking it.
 */
package publishablekey

import com.evdatra.loyalty.R
import config.Environment
import keyserver.PublishableKeyServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import paymentconfig.PaymentConfigHolder
import payments.bridge.PaymentConfigProvider
import paymenthelper.PaymentHelper
import storage.PaymentModelPrefs

@RunWith(RobolectricTestRunner::class)
class PublishableKeyLoaderTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Selector 0 yields the helper that returns the current publishable key.
     * PaymentConfigHolder.instance must already be set by a load, or the !! throws.
     */
    private fun publishableKey() = (PaymentConfigProvider(PaymentConfigHolder.instance!!, 0).get() as PaymentHelper)()

    @Test
    fun fetchesTheKeyOfTheEnvironmentStoresItAndUsesTheStoredOneAfter() = runBlocking {
        val urls = mapOf(context.getString(R.string.dev_publishable_key_url) to "pk_test_dev", context.getString(R.string.prod_publishable_key_url) to "pk_live_prod")
        // The server answers only inside the use block, so the load after the block gets no reply
        // and must use prefs.
        PublishableKeyServer.serve(urls).use {
            PublishableKeyLoader().loadPublishableKey(context, Environment.Test)
            assertEquals("pk_test_dev", publishableKey())
            PublishableKeyLoader().loadPublishableKey(context, Environment.Production)
            assertEquals("pk_live_prod", publishableKey())
        }
        val prefs = PaymentModelPrefs(context).preferences
        assertEquals(listOf("pk_test_dev", "pk_live_prod"), listOf(prefs.getString(PaymentModelPrefs.testKeyPref, null), prefs.getString(PaymentModelPrefs.liveKeyPref, null)))
        // The server is gone: the stored key is used.
        PublishableKeyLoader().loadPublishableKey(context, Environment.Test)
        assertEquals("pk_test_dev", publishableKey())
        // Selector 1 gives a helper that returns null in this setup.
        assertEquals(null, (PaymentConfigProvider(PaymentConfigHolder.instance!!, 1).get() as PaymentHelper)())
    }
}
