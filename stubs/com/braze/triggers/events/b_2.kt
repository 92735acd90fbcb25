// Stand-in for com.braze.triggers.events.b_2 (Braze SDK): a trigger event, by its name.
package com.braze.triggers.events

open class b_2(val name: String)
