package core

/** kotlin.Pair of two values. */
typealias ValuePair = Pair<Any?, Any?>
