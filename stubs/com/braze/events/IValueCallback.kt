// Stand-in for com.braze.events.IValueCallback (Braze SDK).
package com.braze.events

fun interface IValueCallback<T> {
    fun onSuccess(value: T)
}
