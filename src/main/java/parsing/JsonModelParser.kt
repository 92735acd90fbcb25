package parsing

import apimodel.JsonModel
import org.json.JSONObject

/** Parses an API response's JSON into a model, or null when the JSON lacks it. */
interface JsonModelParser {
    fun parse(json: JSONObject): JsonModel?
}
