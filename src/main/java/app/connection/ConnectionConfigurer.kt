package app.connection

import app.api.ApiRequest
import java.net.HttpURLConnection

/** Sets up a connection for a request; kind 13 sets the timeouts, no caching, the method and the headers. */
class ConnectionConfigurer(val kind: Int) : (HttpURLConnection, ApiRequest) -> Unit {
    override fun invoke(connection: HttpURLConnection, request: ApiRequest) {
        connection.connectTimeout = 30_000
        connection.readTimeout = 80_000
        connection.useCaches = false
        connection.requestMethod = request.method
        request.headers.forEach { (key, value) -> connection.setRequestProperty(key, value) }
    }
}
