package overlay

import android.view.View

/** Hides an overlay view. */
class HideRunnable(val view: View) : Runnable {
    override fun run() {
        view.visibility = View.GONE
    }
}
