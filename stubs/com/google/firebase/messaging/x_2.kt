// Stand-in for an obfuscated Firebase Messaging class that the app uses to wrap its client with the client's repository, user store and events.
package com.google.firebase.messaging

class x_2(val client: Any, val repository: Any, val userStore: Any, val events: Any)
