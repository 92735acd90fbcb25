// Stand-in for com.braze.models.inappmessage.InAppMessageBase (Braze SDK).
package com.braze.models.inappmessage

open class InAppMessageBase(val message: String) : IInAppMessage
