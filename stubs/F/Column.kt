// Stand-in for Compose foundation's Arrangement (shipped name F.j_2) and columnMeasurePolicy (F.v_2).
package F

object j_2 {
    /** Arrangement.Top. */
    val c = "Top"
}

/** How a column measures: its children's arrangement and alignment. */
data class ColumnMeasurePolicy(val verticalArrangement: Any, val horizontalAlignment: Any)

object v_2 {
    fun a(verticalArrangement: Any, horizontalAlignment: Any, composer: androidx.compose.runtime.Composer, changed: Int) = ColumnMeasurePolicy(verticalArrangement, horizontalAlignment)
}
