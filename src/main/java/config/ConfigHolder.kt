package config

/** A recollection form's configuration: its appearance, and the state that tells whether it is still open. */
class ConfigHolder(val appearance: Any?, val state: ActiveState) {
    fun interface ActiveState {
        fun isActive(): Boolean
    }
}
