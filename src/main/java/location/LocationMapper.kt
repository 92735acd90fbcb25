/*
 * Turns an Android Location into a string-keyed map. Latitude, longitude, timestamp and the mock
 * flag are always written. Each other reading is written only when the Location reports having it.
 */
package location

import android.location.Location

/** The location plugin's position map; a null location maps to null. */
object LocationMapper {
    @JvmStatic
    fun toMap(location: Location?): Map<String, Any>? {
        // A null input gives null, not an empty map.
        if (location == null) return null
        val position = HashMap<String, Any>()
        position["latitude"] = location.latitude
        position["longitude"] = location.longitude
        position["timestamp"] = location.time
        position["is_mocked"] = location.isMock
        if (location.hasAltitude()) position["altitude"] = location.altitude
        // Float readings are widened to Double, so every number here but the Long timestamp is a
        // Double.
        if (location.hasVerticalAccuracy()) position["altitude_accuracy"] = location.verticalAccuracyMeters.toDouble()
        if (location.hasAccuracy()) position["accuracy"] = location.accuracy.toDouble()
        if (location.hasBearing()) position["heading"] = location.bearing.toDouble()
        if (location.hasBearingAccuracy()) position["heading_accuracy"] = location.bearingAccuracyDegrees.toDouble()
        if (location.hasSpeed()) position["speed"] = location.speed.toDouble()
        if (location.hasSpeedAccuracy()) position["speed_accuracy"] = location.speedAccuracyMetersPerSecond.toDouble()
        return position
    }
}
