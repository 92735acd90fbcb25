/*
 * Runs the configure callback on a new JsonBuilder, then makes a codec from its ignoreUnknownKeys
 * setting.
 */
package jsoncodec

/** Makes JSON codecs. */
object JsonBuilders {
    @JvmStatic
    fun create(configure: (JsonBuilder) -> Unit): JsonCodec {
        val builder = JsonBuilder()
        configure(builder)
        return JsonCodec(builder.ignoreUnknownKeys)
    }
}
