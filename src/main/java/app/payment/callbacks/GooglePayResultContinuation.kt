package app.payment.callbacks

import com.google.android.gms.wallet.PaymentData
import com.olo.olopay.internal.googlepay.GooglePayLauncherActivity

/** Processes the Google Pay payment data and passes the result back to the activity. */
internal suspend fun GooglePayLauncherActivity.handlePaymentResult(paymentData: PaymentData?) {
    // A null paymentData throws here; otherwise l always receives the handled result.
    l(m().handlePaymentData(applicationContext, paymentData!!))
}
