package network

import android.content.Context

/** The Stripe API client: the key it sends, the product usage it reports; [defaults] masks the optional arguments left out. */
class ApiRepository(
    val context: Context,
    val publishableKey: () -> String,
    val usage: Set<String>,
    val workContext: Any?,
    val requestExecutor: Any?,
    val analyticsExecutor: Any?,
    val fraudDetection: Any?,
    val cardAccountRangeRepository: Any?,
    val logger: Any?,
    val defaults: Int,
)

/** Makes analytics requests tagged with the key and product usage tokens. */
class AnalyticsFactory(val context: Context, val publishableKey: String, val tokens: Set<String>)
