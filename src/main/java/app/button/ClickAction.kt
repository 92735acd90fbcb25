/*
 * A click handler that a lambda converts to and that is called like a function.
 */
package app.button

fun interface ClickAction {
    operator fun invoke()
}
