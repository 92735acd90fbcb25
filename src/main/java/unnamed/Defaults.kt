package unnamed

/** The value a supplier with nothing to give returns: Unit. */
object Defaults {
    @JvmField val value = Unit
}
