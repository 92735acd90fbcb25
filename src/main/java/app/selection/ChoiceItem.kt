/*
 * A choice identified solely by its code; equal codes mean equal items.
 */
package app.selection

data class ChoiceItem(val code: String)
