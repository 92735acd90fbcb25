// Stand-in for com.braze.support.delegates.a_2 (Braze SDK): a property delegate's log message.
package com.braze.support.delegates

import kotlin.reflect.KProperty

object a_2 {
    @JvmStatic fun a(value: Any?, property: KProperty<*>) = "Cannot set ${property.name} to $value"
}
