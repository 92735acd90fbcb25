package app.keyevents

import android.view.KeyEvent

/** A key event as Compose hands it on, around the platform's [nativeEvent]. */
class KeyEventBox(val nativeEvent: KeyEvent)
