/*
 * Downloads a JSON key from a URL that depends on the environment and stores it in preferences and
 * in PublishableKeyStore. Any Throwable becomes a failed Result.
 */
package publishablekey

import android.content.Context

import com.evdatra.loyalty.R

import config.Environment

import java.io.InputStream
import java.net.URL

import kotlinx.coroutines.CoroutineScope

import org.json.JSONObject
import org.json.JSONTokener

import payment.PublishableKeyStore
import storage.PaymentModelPrefs
import text.TextCharsets

internal class PublishableKeyFetcher(private val context: Context) {
    /**
     * Opens a blocking network stream; the loader runs this on Dispatchers.IO.
     */
    suspend fun CoroutineScope.fetch(): Result<Unit> = try {
        // Only Production uses the prod URL; every other environment uses the dev one.
        val url = if (PaymentConfig.environment == Environment.Production) {
            R.string.prod_publishable_key_url
        } else {
            R.string.dev_publishable_key_url
        }.let(context::getString)
        val bytes = URL(url).openStream().use(InputStream::readBytes).toString(TextCharsets.defaultCharset)
        // The body must be a JSON object with a "key" string; otherwise an exception is thrown and
        // becomes the failure.
        val key = (JSONTokener(bytes).nextValue() as JSONObject).getString("key")
        PaymentModelPrefs(context).preferences.edit().run {
            // Only Test writes the test slot; every other environment writes the live slot.
            if (PaymentConfig.environment == Environment.Test) {
                putString(PaymentModelPrefs.testKeyPref, key)
            } else {
                putString(PaymentModelPrefs.liveKeyPref, key)
            }
            apply()
        }
        PublishableKeyStore.saveKey(context, key)
        Result.success(Unit)
    } catch (e: Throwable) {
        Result.failure(e)
    }
}
