package app.errors

/** A branch that the states a flow can be in should never reach; [code] tells which. */
class UnreachableStateException(val code: Int) : IllegalStateException("Unreachable state $code")
