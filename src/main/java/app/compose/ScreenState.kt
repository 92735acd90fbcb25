package app.compose

import androidx.compose.runtime.Composer

/** The screen's state content. */
fun ScreenStateContent(changed: Int, composer: Composer) {
    composer.record("ScreenStateContent")
}
