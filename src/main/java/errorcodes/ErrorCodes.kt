/*
 * Translates a location error index into the code string sent to Dart and its description. Both
 * come from two parallel arrays read at the same position.
 */
package errorcodes

/** The location plugin's error codes, by index: the code sent to Dart and its description. */
object ErrorCodes {
    /**
     * Codes and descriptions line up by index, six entries each; an index outside 0 to 5 throws
     * ArrayIndexOutOfBoundsException.
     */
    private val codes = arrayOf(
        "ACTIVITY_MISSING",
        "ERROR_WHILE_ACQUIRING_POSITION",
        "LOCATION_SERVICES_DISABLED",
        "PERMISSION_DEFINITIONS_NOT_FOUND",
        "PERMISSION_DENIED",
        "PERMISSION_REQUEST_IN_PROGRESS",
    )

    private val descriptions = arrayOf(
        "Activity is missing. This might happen when running a certain function from the background that requires a UI element (e.g. requesting permissions or enabling the location services).",
        "An unexpected error occurred while trying to acquire the device's position.",
        "Location services are disabled. To receive location updates the location services should be enabled.",
        "No location permissions are defined in the manifest. Make sure at least ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION are defined in the manifest.",
        "User denied permissions to access the device's location.",
        "Already listening for location updates. If you want to restart listening please cancel other subscriptions first",
    )

    /**
     * For example, index 4 gives PERMISSION_DENIED, and toDescription(4) gives the matching denial
     * text.
     */
    @JvmStatic
    fun toCode(errorCode: Int): String = codes[errorCode]

    @JvmStatic
    fun toDescription(errorCode: Int): String = descriptions[errorCode]
}
