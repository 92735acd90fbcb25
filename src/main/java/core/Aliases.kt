package core

/** kotlin.Unit under the name the dispatchers use: units.UnitValue. */
typealias UnitValue = units.UnitValue

/** kotlin.Pair of two values. */
typealias ValuePair = Pair<Any?, Any?>
