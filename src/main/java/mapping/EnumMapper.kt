package mapping

/** A `when` over an enum's mapping table: the branch a value takes is its ordinal. */
object EnumMapper {
    fun map(value: Enum<*>): Enum<*> = value
}
