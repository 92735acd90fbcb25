package metadata

import android.content.Context
import api.ApiOptions
import api.RequestBuilder
import com.stripe.android.networking.PaymentAnalyticsEvent
import network.AnalyticsFactory
import network.ApiRepository

/** Where card metadata (account ranges) comes from. */
interface MetadataSource

/** The store of card metadata, counting what it keeps. */
class MetadataCounter(var count: Int)

/** Card metadata fetched from the API with the publishable key. */
class RemoteMetadataSource(
    val repository: ApiRepository,
    val options: ApiOptions,
    val counter: MetadataCounter,
    val requestBuilder: RequestBuilder,
    val analyticsFactory: AnalyticsFactory,
) : MetadataSource

/** Looks card metadata up in [store], then [source], then [fallbackStore]. */
class CardMetadataRepository(val store: MetadataSource, val source: MetadataSource, val fallbackStore: MetadataSource, val counter: MetadataCounter)

/** What the card-metadata repository is made from, and the analytics events it logs. */
class CardMetadataModule(val context: Context, val usage: Set<String>, val tokens: Set<String>) {
    val loggedEvents = ArrayList<Pair<PaymentAnalyticsEvent, String>>()

    fun logEvent(event: PaymentAnalyticsEvent, value: String) {
        loggedEvents.add(event to value)
    }
}
