/*
 * An enabled or disabled state, with no third value.
 */
package app.linkui

enum class ButtonState {
    Enabled,
    Disabled
}
