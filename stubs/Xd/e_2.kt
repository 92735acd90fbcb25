// Stands in for the coroutines channel shipped as Xd.e_2: i is trySend.
package Xd

import kotlinx.coroutines.channels.Channel

class e_2(@JvmField val channel: Channel<Any?>) {
    fun i(element: Any?) = channel.trySend(element)
}
