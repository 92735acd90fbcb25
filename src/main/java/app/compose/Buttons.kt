package app.compose

import androidx.compose.runtime.Composer

/** A swatch of one packed color. */
fun ColorSwatch(color: Long, composer: Composer, changed: Int) {
    composer.record("ColorSwatch", color)
}

/** The primary button drawn for a button state. */
fun StateButton(state: ma.o_2, composer: Composer, changed: Int) {
    composer.record("StateButton", state)
}

/** The secondary button drawn for a button state. */
fun SecondaryStateButton(state: ma.o_2, composer: Composer, changed: Int) {
    composer.record("SecondaryStateButton", state)
}

/** The button with no value of its own. */
fun DefaultButton(changed: Int, composer: Composer) {
    composer.record("DefaultButton")
}

/** The button showing a value. */
fun ValueButton(value: Int, composer: Composer, changed: Int) {
    composer.record("ValueButton", value)
}

/** The Link button's padding around its label, in dp. */
const val HorizontalPadding = 10f
const val VerticalPadding = 6f
