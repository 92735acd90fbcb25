// Stand-in for Braze's RemoveFromCustomAttributeArrayStep: a removes the step's value from the user's attribute array.
package com.braze.ui.actions.brazeactions.steps

import com.braze.BrazeUser

object RemoveFromCustomAttributeArrayStep {
    @JvmStatic
    fun a(data: StepData, user: BrazeUser): Boolean =
        user.removeFromCustomAttributeArray(data.args[0] as String, data.args[1] as String)
}
