/*
 * Predicate that is true when the provider's keys, read fresh on every call, do not contain the
 * given key, whatever the mode.
 */
package app.navigation

import routing.KeyProvider

class MissingKeyFilter(
    val source: KeyProvider,
    val mode: Int,
) : Function1<String, Boolean> {

    override fun invoke(key: String): Boolean {
        return when (mode) {
            0 -> !source.keys().contains(key)
            else -> !source.keys().contains(key)
        }
    }
}
