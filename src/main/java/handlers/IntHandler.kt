/*
 * Declares a single-method callback taking an integer, returning any result.
 */
package handlers

fun interface IntHandler {
    fun handle(value: Int): Any?
}
