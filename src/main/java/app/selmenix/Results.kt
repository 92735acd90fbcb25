package app.selmenix

/** How a sheet ended. */
sealed interface SheetResult

data object CancelledResult : SheetResult

fun interface ResultCallback {
    fun onResult(result: SheetResult)
}
