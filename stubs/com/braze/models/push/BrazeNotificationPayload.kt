// Stand-in for com.braze.models.push.BrazeNotificationPayload (Braze SDK): a push's action buttons and conversation messages.
package com.braze.models.push

class BrazeNotificationPayload {
    data class ActionButton(val actionId: String?, val text: String?)

    data class ConversationMessage(val message: String?, val timestamp: Long)
}
