// Stand-in for Braze's IInAppMessageZippedAssetHtml: an HTML in-app message whose assets come zipped.
package com.braze.models.inappmessage

interface IInAppMessageZippedAssetHtml {
    val assetsZipRemoteUrl: String?
}
