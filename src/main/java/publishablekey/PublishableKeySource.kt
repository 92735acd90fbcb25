package publishablekey

import android.content.Context
import config.Environment

/** Makes the publishable key for [environment] the one payment calls use. */
interface PublishableKeySource {
    suspend fun loadPublishableKey(context: Context, environment: Environment)
}
