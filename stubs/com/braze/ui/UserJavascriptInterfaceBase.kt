// Stand-in for Braze's UserJavascriptInterfaceBase (HTML in-app JS bridge): F increments a custom attribute.
package com.braze.ui

import com.braze.BrazeUser

object UserJavascriptInterfaceBase {
    /** Adds [amount] (1 when null) to the attribute [key]. */
    @JvmStatic
    fun F(key: String, amount: Int?, user: BrazeUser): Unit = user.incrementCustomUserAttribute(key, amount ?: 1)
}
