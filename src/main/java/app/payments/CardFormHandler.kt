package app.payments

import com.olo.olopay.controls.PaymentCardDetailsSingleLineView
import views.CardFormHolder

/** The card form holder whose view is the single-line card view. */
class CardFormHandler(override val view: PaymentCardDetailsSingleLineView) : CardFormHolder(view)
