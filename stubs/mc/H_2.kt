// Stands in for Stripe's collector under its shipped name that shows Cartes Bancaires eligibility on the CardInputWidget.
package mc

import androidx.lifecycle.LifecycleOwner
import com.stripe.android.view.CardInputWidget
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow

class H_2(@Suppress("UNUSED_PARAMETER") owner: LifecycleOwner, eligible: Flow<Boolean>, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, widget: CardInputWidget) :
    CbcEligibilityCollector(eligible, { widget.isCbcEligible = it })
