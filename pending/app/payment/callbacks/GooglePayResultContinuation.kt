package app.payment.callbacks

import com.google.android.gms.wallet.PaymentData
import com.olo.olopay.internal.googlepay.GooglePayLauncherActivity

/** Processes the Google Pay payment data and passes the result back to the activity. */
internal suspend fun GooglePayLauncherActivity.handlePaymentResult(paymentData: PaymentData?) {
    // paymentData is passed on even when null, and l always receives the handled result.
    l(m().handlePaymentData(applicationContext, paymentData))
}
