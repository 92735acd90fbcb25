// Stands in for Stripe's address views: ShippingInfoWidget (its companion under the shipped name t_2) and CountryTextInputLayout.
package com.stripe.android.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.google.android.material.textfield.TextInputLayout

open class ShippingInfoWidget(context: Context) : LinearLayout(context) {
    companion object t_2
}

class CountryTextInputLayout(context: Context, attrs: AttributeSet?) : TextInputLayout(context, attrs)
