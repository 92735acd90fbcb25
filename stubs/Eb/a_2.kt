// Stands in for Kotlin's KotlinNothingValueException under its shipped name.
package Eb

class a_2(@Suppress("UNUSED_PARAMETER") ignored: Int) : RuntimeException()
