package restore

import android.os.Bundle
import collections.CollectionUtils
import java.util.LinkedHashSet
import paymentsheet.Extensions
import savedstate.StateProvider
import savedstate.StateRegistry

/**
 * Kind 1 collects class names through the registry; kind 0 wraps a HostActivity.
 */
class StateRestorer : StateProvider {

    // 0: saves state for a host activity; 1: records the classes to restore after recreation.
    val kind: Int
    val target: Any

    constructor(registry: StateRegistry) {
        kind = 1
        target = LinkedHashSet<String>()
        registry.registerProvider("androidx.savedstate.Restarter", this)
    }

    constructor(activity: HostActivity) {
        kind = 0
        target = activity
    }

    /**
     * Kind picks how target is read: as a HostActivity for 0, otherwise as a LinkedHashSet of
     * class names.
     */
    override fun saveState(): Bundle = when (kind) {
        0 -> {
            val bundle = Bundle()
            // The delegate adds nothing to the bundle.
            (target as HostActivity).delegate()
            bundle
        }
        else -> {
            val bundle = Extensions.bundleOf()
            // LinkedHashSet keeps insertion order and drops duplicates, so each class appears
            // once, in the order it was first recorded.
            Extensions.putStringList(bundle, "classes_to_restore", CollectionUtils.toList(target as LinkedHashSet<*>))
            bundle
        }
    }
}
