// Stand-in for Braze's StepData: a Braze action step's arguments and its log message about their count.
package com.braze.ui.actions.brazeactions.steps

class StepData(val args: List<Any?>) {
    companion object {
        @JvmStatic fun e(range: IntRange, data: StepData) = "Expected $range arguments. Got: ${data.args}"
    }
}
