package jsonconfig

import jsoncodec.JsonBuilder

/** The settings handed to JsonBuilders.create; kind picks which codec they set up. */
class JsonConfigurator(private val kind: Int) : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        // Kind 14 sets up the Link lookup's codec, which skips keys its models do not know.
        if (kind == 14) {
            builder.ignoreUnknownKeys = true
        }
    }
}
