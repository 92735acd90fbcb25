// Stand-in for Braze's BrazeInAppMessageManager: l keeps a triggered message under its trigger key.
package com.braze.ui.inappmessage

import com.braze.models.inappmessage.IInAppMessage

class BrazeInAppMessageManager {
    val messages = LinkedHashMap<String, IInAppMessage>()

    companion object {
        @JvmStatic
        fun l(manager: BrazeInAppMessageManager, key: String, message: IInAppMessage) {
            manager.messages[key] = message
        }
    }
}
