// Stand-in for com.braze.triggers.actions (Braze SDK; shipped names a_2, g_2): trigger action log messages.
package com.braze.triggers.actions

import com.braze.triggers.events.b_2

open class a_2(val id: String)

open class g_2(val id: String) {
    companion object {
        @JvmStatic fun a(action: g_2, event: b_2) = "Trigger action ${action.id} fired for ${event.name}"
    }
}
