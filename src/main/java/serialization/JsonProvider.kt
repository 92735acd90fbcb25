package serialization

import kotlinx.serialization.json.Json

/** The shared JSON configuration: unknown keys are skipped when reading. */
object JsonProvider {
    val json = Json { ignoreUnknownKeys = true }
}
