// Stand-in for com.braze.models.inappmessage.IInAppMessage (Braze SDK): an in-app message.
package com.braze.models.inappmessage

interface IInAppMessage
