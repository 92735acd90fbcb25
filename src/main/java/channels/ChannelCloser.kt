package channels

/** kotlinx.coroutines' SendChannel, which close(cause) ends. */
typealias ChannelCloser = kotlinx.coroutines.channels.SendChannel<*>
