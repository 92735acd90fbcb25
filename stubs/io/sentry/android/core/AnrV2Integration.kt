// Stand-in for Sentry Android's AnrV2Integration (its ANR hint, with the ANR's timestamp) and SentryAndroidOptions (the cache directory).
package io.sentry.android.core

class AnrV2Integration {
    class AnrV2Hint(@JvmField val timestamp: Long)
}

class SentryAndroidOptions(@JvmField val cacheDirPath: String)
