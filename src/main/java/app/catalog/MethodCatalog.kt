package app.catalog

/** The form fields of each payment method, by its code. */
class MethodCatalog(private val fieldsByCode: Map<String, List<String>>) {
    fun fields(code: String): List<String> = fieldsByCode[code] ?: emptyList()
}
