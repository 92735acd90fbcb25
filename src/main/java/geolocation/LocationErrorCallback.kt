package geolocation

/** The location plugin's error callback; [errorCode] is an ErrorCodes index. */
interface LocationErrorCallback {
    fun onError(errorCode: Int)
}
