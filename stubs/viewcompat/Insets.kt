// Stand-in for androidx core's WindowInsetsCompat and OnApplyWindowInsetsListener under their renamed names.
package viewcompat

import android.view.View

class InsetsSnapshot(@JvmField val left: Int, @JvmField val top: Int, @JvmField val right: Int, @JvmField val bottom: Int)

interface InsetsListener {
    fun onApplyInsets(f0: InsetsSnapshot, view: View): InsetsSnapshot
}
