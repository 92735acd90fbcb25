// Stands in for Stripe's collector under its shipped name that shows Cartes Bancaires eligibility on the CardNumberEditText.
package mc

import androidx.lifecycle.LifecycleOwner
import com.stripe.android.view.CardNumberEditText
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow

class c0_2(@Suppress("UNUSED_PARAMETER") owner: LifecycleOwner, eligible: Flow<Boolean>, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, widget: CardNumberEditText) :
    CbcEligibilityCollector(eligible, { widget.I = it })
