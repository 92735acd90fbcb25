/*
 * Makes units.UnitValue available in package core under the name UnitValue.
 */
package core

typealias UnitValue = units.UnitValue
