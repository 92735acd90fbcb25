/*
 * Wraps a captured receiver me as a no-argument function whose body is picked by caseIndex, and
 * each case casts me to the type it expects before calling into it. Cases returning Unit act as
 * side-effect callbacks, while the others hand back a value such as an iterator, a boolean or a
 * call result. A me that does not match its caseIndex fails with ClassCastException only when
 * invoke runs, not at construction.
 */
package app.selmenix

import android.app.NotificationChannel
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.viewModelScope
import app.button.ClickAction
import app.soltavex.SelmeNixViewModel
import app.soltavex.RefreshContinuation
import app.model.SupportedWalletType
import app.parcel.BankDetails
import app.parcel.CardDetails
import app.parcel.DebitDetails
import app.parcel.UnexpectedDetails
import app.parcel.WalletDetails
import app.sheetui.CallbackHolder
import app.sheetui.CloseAction
import app.sheetui.SavedMethodsState
import app.sheetui.ScreenActionHandler
import com.braze.models.push.BrazeNotificationPayload
import com.braze.push.BrazeFirebaseMessagingService
import com.braze.push.BrazeNotificationActionUtils
import com.braze.push.BrazeNotificationStyleFactory
import com.braze.push.BrazeNotificationUtils
import com.braze.push.BrazePushReceiver
import kotlinx.coroutines.launch

// Runs one of several lambda bodies, selected by caseIndex.
internal class DispatchingFunction0(
    val me: Any?,
    val caseIndex: Int,
) : Function0<Any?> {
    /**
     * A caseIndex above 15, or a negative one, falls through to the else branch.
     */
    override fun invoke(): Any? = when (caseIndex) {
        0 -> { (me as ClickAction).invoke(); Unit }
        1 -> { (me as SelectionCallback).onEvent(SheetEvent.Dismiss); Unit }
        2 -> (me as Array<*>).iterator()
        3 -> BrazeFirebaseMessagingService.Companion.g(me as com.google.firebase.messaging.RemoteMessage)
        4 -> BrazeFirebaseMessagingService.Companion.a(me as Map<String, String>)
        5 -> BrazeNotificationActionUtils.a(me as BrazeNotificationPayload.ActionButton)
        6 -> BrazeNotificationStyleFactory.Companion.r(me as BrazeNotificationPayload.ConversationMessage)
        7 -> BrazeNotificationUtils.D(me as NotificationChannel)
        8 -> BrazePushReceiver.Companion.d(me as NotificationManagerCompat)
        // The refresh coroutine is launched in the view model's scope without being awaited, and
        // its Job is dropped, so the caller gets Unit at once.
        9 -> { val viewModel = me as SelmeNixViewModel; viewModel.viewModelScope.launch(block = RefreshContinuation(viewModel, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit); Unit }
        10 -> { (me as ScreenActionHandler).handle(CloseAction); Unit }
        // True only when at least one saved method exists and every one of them is usable: cards
        // must be unexpired and wallets must come from a supported type, while bank, debit or
        // unexpected details make the result false. For example, one valid card plus one bank
        // account gives false, and an empty list also gives false.
        11 -> (me as SavedMethodsState).run { paymentMethods.isNotEmpty() && paymentMethods.all { when (val details = it.savedDetails) { is CardDetails -> !it.properties.isExpired(); is WalletDetails -> details.source is SupportedWalletType; is BankDetails, is DebitDetails, UnexpectedDetails -> false } } }
        12 -> { (me as CallbackHolder).callback(); Unit }
        13 -> com.braze.requests.h_2.a(me as com.braze.requests.n)
        14 -> com.braze.requests.framework.b_2.a(me as com.braze.requests.framework.h_2)
        15 -> com.braze.requests.framework.e_2.a(me as com.braze.requests.framework.g_2)
        else -> com.braze.requests.framework.f_2.b(me as com.braze.models.response.a_2)
    }
}
