package lifecycle

import androidx.lifecycle.LifecycleOwner

/** An owner of a lifecycle (androidx LifecycleOwner under the tree's name). */
interface LifecycleHost : LifecycleOwner
