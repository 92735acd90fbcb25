package app.challenge

import androidx.lifecycle.r0_2

/** The passive challenge's dependencies: the factory of its view model. */
class ChallengeComponent(val factory: r0_2)
