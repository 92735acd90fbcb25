// Stand-in for Braze UI's BrazeActionParser: its log-message builder.
package com.braze.ui.actions.brazeactions

object BrazeActionParser {
    @JvmStatic fun e() = "BrazeActionParser.e"
}
