package app.compose

/** The screen's state content. */
fun ScreenStateContent(changed: Int, composer: V.q_2) {
    composer.record("ScreenStateContent")
}
