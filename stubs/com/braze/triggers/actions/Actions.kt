// Stand-in for com.braze.triggers.actions (Braze SDK; shipped names a_2, f_2, g_2, h_2): trigger action log messages.
package com.braze.triggers.actions

import com.braze.triggers.events.b_2

open class a_2(val id: String)

open class g_2(val id: String) {
    companion object {
        @JvmStatic fun a(action: g_2, event: b_2) = "Trigger action ${action.id} fired for ${event.name}"
    }
}

open class f_2(val id: String) {
    companion object {
        @JvmStatic fun a(action: f_2) = "Trigger action ${action.id} has no assets"
    }
}

open class h_2(val id: String)
