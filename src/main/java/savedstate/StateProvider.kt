package savedstate

import android.os.Bundle

/** Gives the state to save under the key it was registered with. */
fun interface StateProvider {
    fun saveState(): Bundle
}
