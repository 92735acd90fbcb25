// Stand-in for com.google.firebase.messaging.RemoteMessage (Firebase Messaging; shipped name v_2).
package com.google.firebase.messaging

data class v_2(val data: Map<String, String>)
