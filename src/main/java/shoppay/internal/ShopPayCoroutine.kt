/*
 * Suspending block that waits until repository.awaitCompletion returns, then passes the stored
 * result to activity.l; the scope argument goes unused.
 */
package shoppay.internal

import com.stripe.android.shoppay.ShopPayActivity
import kotlinx.coroutines.CoroutineScope
import repository.ShopPayRepository

class ShopPayCoroutine(
    val repository: ShopPayRepository,
    val activity: ShopPayActivity,
    val state: ShopPayResult,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        repository.awaitCompletion()
        activity.l(state)
    }
}
