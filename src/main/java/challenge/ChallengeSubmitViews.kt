package challenge

import android.widget.FrameLayout
import com.google.android.material.progressindicator.CircularProgressIndicator

/** The challenge submit dialog's views. */
class ChallengeSubmitViews(val root: FrameLayout, val progressBar: CircularProgressIndicator)
