// Stand-in for Braze UI's BrazeActionParser: its log-message builder.
package com.braze.ui.actions.brazeactions

import android.net.Uri
import com.braze.enums.Channel

object BrazeActionParser {
    @JvmStatic fun e() = "BrazeActionParser.e"
    @JvmStatic fun j(channel: Channel, uri: Uri) = "Parsing Braze action $uri from $channel"
}
