/*
 * Sets the global environment and then hands PublishableKeyStore the stored key for that
 * environment, downloading a key when none is stored.
 */
package publishablekey

import android.content.Context

import config.Environment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import payment.PublishableKeyStore
import storage.PaymentModelPrefs

public class PublishableKeyLoader : PublishableKeySource {
    public override suspend fun loadPublishableKey(context: Context, environment: Environment) {
        try {
            val storedKey = PaymentModelPrefs(context).let { prefs ->
                if (environment == Environment.Test) {
                    prefs.preferences.getString(PaymentModelPrefs.testKeyPref, null)
                } else {
                    prefs.preferences.getString(PaymentModelPrefs.liveKeyPref, null)
                }
            }
            // Set before any fetch, because the fetcher reads PaymentConfig.environment to pick
            // its URL and preference slot.
            PaymentConfig.environment = environment
            // A missing or empty stored key triggers a download.
            if (storedKey != null && storedKey.length != 0) {
                PublishableKeyStore.saveKey(context, storedKey)
            } else {
                // The network read runs on the IO dispatcher. The Result from fetch is discarded.
                withContext(Dispatchers.IO) {
                    PublishableKeyFetcher(context).run {
                        fetch()
                    }
                }
            }
        } catch (e: Exception) {
            // do nothing
        }
    }
}
