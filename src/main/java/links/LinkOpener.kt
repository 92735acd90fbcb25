package links

import android.content.Context
import android.content.Intent
import android.net.Uri

object LinkOpener {
    /** Opens [url] in the activity that handles ACTION_VIEW for it. */
    @JvmStatic
    fun open(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
