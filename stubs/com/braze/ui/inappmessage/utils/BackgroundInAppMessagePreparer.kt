// Stand-in for Braze's BackgroundInAppMessagePreparer: its log message about a zipped HTML message's assets.
package com.braze.ui.inappmessage.utils

import com.braze.models.inappmessage.IInAppMessageZippedAssetHtml

object BackgroundInAppMessagePreparer {
    @JvmStatic fun a(message: IInAppMessageZippedAssetHtml, localPath: String) =
        "Local url for assets of ${message.assetsZipRemoteUrl} is $localPath"
}
