// Stand-in for androidx.fragment's FragmentContainerView: the layout fragments are added to.
package androidx.fragment.app

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class FragmentContainerView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
