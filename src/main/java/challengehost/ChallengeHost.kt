package challengehost

import android.app.Activity

/** The activity a 3DS2 challenge is shown in. */
open class ChallengeHost : Activity()
