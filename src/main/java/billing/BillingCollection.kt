package billing

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Which billing details a payment method's owner was asked for: name, email, phone, the address. */
@Parcelize
data class BillingCollection(val name: Boolean, val email: Boolean, val phone: Boolean, val enabled: Boolean) : Parcelable
