// Stand-in for com.braze.triggers.managers (Braze SDK; shipped names a_2, b_2, f_2): trigger manager log messages.
package com.braze.triggers.managers

import com.braze.triggers.events.b_2
import kotlin.jvm.internal.Ref

object a_2 {
    @JvmStatic fun a(files: Array<java.io.File>) = "Deleting ${files.size} cached asset files"
    @JvmStatic fun a(action: com.braze.triggers.actions.a_2, path: String) = "Prefetching assets of ${action.id} into $path"
}

object b_2 {
    @JvmStatic fun a(url: String, headers: Map<*, *>) = "Fetching $url with ${headers.size} headers"
}

object f_2 {
    @JvmStatic fun a(event: b_2, action: Ref.ObjectRef<*>) = "Matched ${event.name} to ${action.element}"
    @JvmStatic fun e(action: com.braze.triggers.actions.h_2) = "Re-eligible trigger action ${action.id}"
}
