// Stand-in for a view-bound holder of configuration callbacks (renamed config.ComponentCallbacksHolder)
package config

import android.content.ComponentCallbacks

class ComponentCallbacksHolder(@JvmField val componentCallbacks: ComponentCallbacks) {
    @JvmField var observerRegistered = false
}
