// Stand-in for com.braze.triggers.utils.c_2 (Braze SDK): its log message about a trigger's JSON.
package com.braze.triggers.utils

import org.json.JSONArray

object c_2 {
    @JvmStatic fun b(triggers: JSONArray) = "Parsing ${triggers.length()} triggers"
}
