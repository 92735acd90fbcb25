package linkmodel

import apimodel.JsonModel
import linkmethods.LinkSession

/** The answer to a Link consumer lookup. */
data class LookupResult(
    val exists: Boolean,
    val session: LinkSession?,
    val errorMessage: String?,
    val publishableKey: String?,
    val displayablePaymentDetails: PaymentDetailsSummary?,
    val consentUi: ConsentUi?
) : JsonModel
