// Stand-in for androidx.activity.OnBackPressedCallback (AndroidX Activity).
package androidx.activity

abstract class OnBackPressedCallback(var isEnabled: Boolean) {
    abstract fun handleOnBackPressed()
}
