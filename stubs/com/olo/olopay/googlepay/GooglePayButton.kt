// Stands in for Olo Pay's Google Pay button: a button that keeps the theme, type and corner radius it was last drawn with.
package com.olo.olopay.googlepay

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import wallet.ButtonTheme
import wallet.ButtonType

class GooglePayButton(context: Context, attrs: AttributeSet?) : Button(context, attrs) {
    var theme: ButtonTheme? = null
    var type: ButtonType? = null
    var cornerRadius = 0

    /** Redraws the button with this theme, type and corner radius (px). */
    fun n(theme: ButtonTheme, type: ButtonType, cornerRadius: Int) {
        this.theme = theme
        this.type = type
        this.cornerRadius = cornerRadius
        text = type.name
        invalidate()
    }
}
