// Stands in for Stripe's address views: ShippingInfoWidget and CountryTextInputLayout.
package com.stripe.android.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.google.android.material.textfield.TextInputLayout

open class ShippingInfoWidget(context: Context) : LinearLayout(context)

class CountryTextInputLayout(context: Context, attrs: AttributeSet?) : TextInputLayout(context, attrs)
