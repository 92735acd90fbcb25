// Stands in for Stripe's collector under its shipped name that shows Cartes Bancaires eligibility on the CardMultilineWidget.
package mc

import androidx.lifecycle.LifecycleOwner
import com.stripe.android.view.CardMultilineWidget
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow

class T(@Suppress("UNUSED_PARAMETER") owner: LifecycleOwner, eligible: Flow<Boolean>, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, widget: CardMultilineWidget) :
    CbcEligibilityCollector(eligible, { widget.isCbcEligible = it })
