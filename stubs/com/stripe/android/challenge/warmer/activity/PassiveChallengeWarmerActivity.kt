// Stand-in for Stripe's PassiveChallengeWarmerActivity: its view-model factory c.
package com.stripe.android.challenge.warmer.activity

open class PassiveChallengeWarmerActivity(@JvmField val c: Any?)
