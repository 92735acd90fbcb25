// Stand-in for Compose UI's Alignment under its shipped name c_2.
package h0

object c_2 {
    /** Alignment.Start. */
    val m = "Start"
}
