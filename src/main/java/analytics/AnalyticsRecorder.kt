package analytics

import blocks.BlockContent

/** Records what the user does on the payment sheets. */
interface AnalyticsRecorder {
    fun recordSelection(selection: BlockContent)
}
