package link

import org.json.JSONObject

/**
 * What Link is set up with: the payment or setup intent (its JSON) and, when bank accounts can be
 * linked, their configuration.
 */
class LinkConfiguration(@JvmField val intent: JSONObject, @JvmField val bankAccountConfig: Any?)
