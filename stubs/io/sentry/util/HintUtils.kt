// Stand-in for Sentry's HintUtils: the consumer a hint of a given type is handed to.
package io.sentry.util

class HintUtils {
    interface SentryConsumer<T> {
        fun accept(hint: T)
    }
}
