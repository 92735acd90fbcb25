// Stand-in for com.braze.support (Braze SDK; BrazeImageUtils, IntentUtils, WebContentUtils): their log-message builders.
package com.braze.support

import android.content.ComponentName
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.File
import java.net.URL

object BrazeImageUtils {
    @JvmStatic fun b(uri: Uri, options: BitmapFactory.Options) = "Decoding $uri at sample size ${options.inSampleSize}"
    @JvmStatic fun t(url: URL, options: BitmapFactory.Options) = "Decoding $url at sample size ${options.inSampleSize}"
    @JvmStatic fun j(imageUrl: String, exception: Exception) = "Failed to get bitmap from $imageUrl: ${exception.message}"
}

object IntentUtils {
    @JvmStatic fun b(component: ComponentName, intent: Intent) = "Starting ${component.className} with ${intent.action}"
}

object WebContentUtils {
    @JvmStatic fun j(directory: File, path: String) = "Extracting $path into ${directory.path}"
}
