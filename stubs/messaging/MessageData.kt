// Stand-in for Firebase Messaging's RemoteMessage under its renamed name: its id and data.
package messaging

class MessageData(@JvmField val messageId: String?, @JvmField val data: Map<String, String>)
