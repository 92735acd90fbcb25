// Stands in for Material's TextInputLayout: the layout around a text field.
package com.google.android.material.textfield

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

open class TextInputLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs)
