package cardscan

import androidx.constraintlayout.widget.ConstraintLayout

/** The card scan activity's views. */
class CardScanViews(val root: ConstraintLayout)
