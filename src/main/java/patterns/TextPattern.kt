/*
 * Another name for RegexPattern; either name means the same class.
 */
package patterns

typealias TextPattern = RegexPattern
