// Stand-in for androidx.constraintlayout's ConstraintLayout: a layout that holds its children (no constraints solved).
package androidx.constraintlayout.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class ConstraintLayout(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
