@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS") // PostHogFlagsRequest is internal to the PostHog library

package posthog

import com.posthog.PostHogConfig
import com.posthog.PostHogEvent
import com.posthog.internal.PostHogFlagsRequest
import com.posthog.internal.PostHogSerializer
import typetokens.JsonWriteTarget

/** PostHog's PostHogApi as its request-body writers see it: [api] is the client's config. */
class PostHogHolder(val api: Config) {
    /** The part of PostHogConfig the writers read: its serializer. */
    class Config(private val config: PostHogConfig) {
        fun serializer(): PostHogSerializer = config.serializer
    }
}

/** Gson's type of the feature-flags request body. */
class PostHogRequestBody : JsonWriteTarget<PostHogFlagsRequest>()

/** Gson's type of a batch body: a list of events. */
class PostHogListBody : JsonWriteTarget<List<PostHogEvent>>()
