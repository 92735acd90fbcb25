package positions

import android.location.Location

/** The location plugin's position callback. */
interface PositionListener {
    fun onLocation(location: Location?)
}
