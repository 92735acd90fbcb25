package holders

/** An API call's captures: [second] is the JSON decoder its response bodies are read with. */
class ApiCallHolder(val second: Any?)
