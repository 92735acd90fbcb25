/*
 * Gives config.Environment a name inside checkout. Both names denote one type.
 */
package checkout

typealias Environment = config.Environment
