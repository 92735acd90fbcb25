/*
 * Stores an int and a payload, and on each call applies one of three actions to the value passed
 * in, chosen by kind: fill and colour a WebView and return it, move focus through a navigator and
 * return Unit, or insert the payload collection into a list.
 */
package shoppay.internal

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import focus.FocusNavigator
import keyboard.KeyboardActionReceiver
import uiutil.FocusMoves

class ActionFunction : (Any?) -> Any? {

    val kind: Int
    val argument: Int
    val payload: Any?

    constructor(argument: Int, kind: Int, payload: Any?) {
        this.kind = kind
        this.payload = payload
        this.argument = argument
    }

    constructor(argument: Int, payload: Collection<*>?) {
        kind = 2
        this.argument = argument
        this.payload = payload
    }

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?): Any? {
        val target: Any? = payload
        val number: Int = argument
        return when (kind) {
            0 -> {
                // In this branch and the next, casting p1 only checks its type and throws
                // ClassCastException on a mismatch; its value is not used.
                p1 as Context
                (target as WebView).apply {
                    // The WebView fills its parent. The argument is used as its background colour.
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    setBackgroundColor(number)
                }
            }
            1 -> {
                p1 as KeyboardActionReceiver
                FocusMoves.moveFocus(target as FocusNavigator, number)
                Unit
            }
            else -> {
                p1 as MutableList<Any?>
                // argument is the insertion index and must lie in 0..size; e.g. argument 1, list
                // [a, b] and payload [x] give [a, x, b], and addAll returns true.
                p1.addAll(number, target as Collection<Any?>)
            }
        }
    }
}
