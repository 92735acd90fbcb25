// Stand-in for com.braze.Braze (Braze SDK): its lambda handing a cached list to a value callback (shipped name r0).
package com.braze

import com.braze.events.IValueCallback

open class Braze {
    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun r0(values: List<*>, braze: Braze, callback: IValueCallback<*>) = (callback as IValueCallback<List<*>>).onSuccess(values)

        @JvmStatic
        fun a0(braze: Braze, context: android.content.Context) = "Braze $braze started for ${context.packageName}"
    }
}
