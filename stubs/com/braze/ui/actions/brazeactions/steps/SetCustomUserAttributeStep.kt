// Stand-in for Braze's SetCustomUserAttributeStep (Braze actions): a sets the attribute the step's first argument names.
package com.braze.ui.actions.brazeactions.steps

import com.braze.BrazeUser

object SetCustomUserAttributeStep {
    @JvmStatic
    fun a(data: StepData, value: Any?, user: BrazeUser): Unit = user.setCustomUserAttribute(data.args[0] as String, value)
}
