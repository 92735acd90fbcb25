package app.link

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Logs the Link account out: the account holder then has no account. */
class LogoutTask(val viewModel: LinkViewModel, val completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.accountHolder.update(AccountChanged(null, AccountStatus.LoggedOut))
    }
}
