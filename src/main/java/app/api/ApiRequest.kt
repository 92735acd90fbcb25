package app.api

import java.net.HttpURLConnection

/** A Stripe API request: where it goes, its method and its headers. */
class ApiRequest(private val url: String, val method: String, val headers: Map<String, String>) {
    fun url() = url
}

/** The connection settings requests are made with. */
class ApiConfig

/** A response: its status code, body and headers. */
data class ApiResponse(val code: Int, val body: String?, val headers: Map<String?, List<String>>)

/** An open connection to the API; execute reads its response, the error stream for failures. */
class ApiConnection(private val connection: HttpURLConnection) {
    fun execute(): ApiResponse {
        val code = connection.responseCode
        val stream = if (code in 200..299) connection.inputStream else connection.errorStream
        val body = stream?.bufferedReader()?.use { it.readText() }
        return ApiResponse(code, body, connection.headerFields)
    }
}
