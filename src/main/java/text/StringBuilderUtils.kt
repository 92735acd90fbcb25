/*
 * Gives app.text.StringBuilderUtils a second name in the text package.
 */
package text

typealias StringBuilderUtils = app.text.StringBuilderUtils
