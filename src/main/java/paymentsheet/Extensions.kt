package paymentsheet

import android.os.Bundle

object Extensions {
    /** A new empty Bundle. */
    fun bundleOf(): Bundle = Bundle()

    /** Puts the strings under the key as a string ArrayList. */
    fun putStringList(bundle: Bundle, key: String, list: List<*>) {
        bundle.putStringArrayList(key, ArrayList(list.map { it as String }))
    }
}
