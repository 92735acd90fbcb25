/*
 * Local name for inject.ValueProvider; both names denote one type.
 */
package sources

typealias ValueSource = inject.ValueProvider
