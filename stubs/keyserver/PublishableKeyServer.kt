// Stands in for the publishable-key server: serves {"key": ...} as JSON over HTTP on this machine's loopback, one key per path.
package keyserver

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URI
import org.json.JSONObject

class PublishableKeyServer(port: Int, keysByPath: Map<String, String>) : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    init {
        server.createContext("/") { exchange ->
            val key = keysByPath[exchange.requestURI.path]
            val body = (if (key == null) "{}" else JSONObject().put("key", key).toString()).toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(if (key == null) 404 else 200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
    }

    override fun close() = server.stop(0)

    companion object {
        /** Serves each key at its URL's path, on the port the URLs name (all on one port). */
        fun serve(keysByUrl: Map<String, String>): PublishableKeyServer =
            PublishableKeyServer(URI(keysByUrl.keys.first()).port, keysByUrl.mapKeys { URI(it.key).path })
    }
}
