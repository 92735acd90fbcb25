/*
 * Zero-argument provider for a Shop Pay activity: kind 0 yields its view model store, any other
 * kind its default view model creation extras.
 */
package shoppay.internal

import com.stripe.android.shoppay.ShopPayActivity

class ActivityStoreProvider(
    val activity: ShopPayActivity,
    val kind: Int
) : kotlin.jvm.internal.Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        return when (this.kind) {
            0 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
