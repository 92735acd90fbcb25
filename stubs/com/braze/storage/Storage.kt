// Stand-in for com.braze.storage (Braze SDK; shipped names p_2, v_2, e0_2, t): storage log messages.
package com.braze.storage

import com.braze.enums.CardKey
import com.braze.models.i_2
import kotlin.jvm.internal.Ref

open class p_2(val name: String) {
    companion object {
        @JvmStatic
        fun a(stored: LinkedHashSet<Any>, removed: Set<Any>): String = "Removing $removed from stored $stored"

        @JvmStatic
        fun a(value: Ref.ObjectRef<*>, storage: p_2): String = "Read ${value.element} from ${storage.name}"

        @JvmStatic
        fun a(set: Boolean, key: CardKey): String = "Setting ${key.name} to $set"
    }
}

open class v_2(val name: String) {
    companion object {
        @JvmStatic
        fun a(storage: v_2, event: i_2): String = "Adding event ${event.id} to ${storage.name}"

        @JvmStatic
        fun a(storage: v_2, events: Set<Any>): String = "Deleting ${events.size} events from ${storage.name}"
    }
}

open class e0_2(val name: String) {
    companion object {
        @JvmStatic
        fun a(storage: e0_2): String = "Clearing ${storage.name}"
    }
}

object t {
    @JvmStatic
    fun a(entry: Map.Entry<*, *>): String = "Stored ${entry.key} = ${entry.value}"
}
