// Stand-in for Material's CircularProgressIndicator: an indeterminate circular progress bar.
package com.google.android.material.progressindicator

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

open class CircularProgressIndicator(context: Context, attrs: AttributeSet? = null) : ProgressBar(context, attrs)
