// Stands in for Compose Material's bottom SheetState under its shipped name: shown or hidden.
package bc

class r_2 {
    var isVisible = false
        private set

    suspend fun show() {
        isVisible = true
    }

    suspend fun hide() {
        isVisible = false
    }
}
