package warmer

import androidx.lifecycle.ViewModelProvider

/** The challenge warmer's dependencies: the factory of its view model. */
class WarmerComponent(val factory: ViewModelProvider.Factory)
