package warmer

import androidx.lifecycle.r0_2

/** The challenge warmer's dependencies: the factory of its view model. */
class WarmerComponent(val factory: r0_2)
