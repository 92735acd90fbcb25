// Stand-in for com.google.firebase.messaging.RemoteMessage (Firebase Messaging): its data.
package com.google.firebase.messaging

data class RemoteMessage(val data: Map<String, String>)
