package app.network

/** The network client's connection settings and logger. */
class NetworkRequestHolder(val config: Any?, val logger: Any?)
