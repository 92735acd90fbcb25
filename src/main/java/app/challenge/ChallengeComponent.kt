package app.challenge

import androidx.lifecycle.ViewModelProvider

/** The passive challenge's dependencies: the factory of its view model. */
class ChallengeComponent(val factory: ViewModelProvider.Factory)
