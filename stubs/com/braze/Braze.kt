// Stand-in for com.braze.Braze (Braze SDK): its lambda handing a cached list to a value callback (shipped name r0).
package com.braze

import com.braze.events.IValueCallback

open class Braze {
    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun r0(values: List<*>, braze: Braze, callback: IValueCallback<*>) = (callback as IValueCallback<List<*>>).onSuccess(values)
    }
}
