// Stand-in for Braze's SetCustomUserAttributeStep and StepData (Braze actions): a sets the step's attribute.
package com.braze.ui.actions.brazeactions.steps

import com.braze.BrazeUser

/** A Braze action step's arguments: the attribute key it acts on. */
class StepData(val key: String)

object SetCustomUserAttributeStep {
    @JvmStatic
    fun a(data: StepData, value: Any?, user: BrazeUser): Unit = user.setCustomUserAttribute(data.key, value)
}
