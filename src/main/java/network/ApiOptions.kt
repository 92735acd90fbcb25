package network

/**
 * Options API requests are made with: the key and connected account. [defaults] is the mask of the
 * arguments left at their defaults, as Kotlin's generated constructor takes it.
 */
class ApiOptions(val apiKey: String? = null, val stripeAccount: String? = null, val defaults: Int = 0)
