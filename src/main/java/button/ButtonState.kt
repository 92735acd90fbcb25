/*
 * Read-only values for drawing a button: its text, its flags and its click callbacks, all fixed
 * when it is constructed.
 */
package button

import strings.ResolvableString

class ButtonState(
    val label: ResolvableString,
    val enabled: Boolean,
    val onClick: () -> Unit,
    val onDisabledClick: () -> Unit,
    val lockVisible: Boolean,
    val processing: Boolean,
)
