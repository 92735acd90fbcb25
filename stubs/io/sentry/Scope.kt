// Stand-in for Sentry's scope types: IScope (the bound transaction), Scope, ITransaction and the scope callbacks.
package io.sentry

interface ITransaction

interface IScope {
    var transaction: ITransaction?
}

class Scope : IScope {
    override var transaction: ITransaction? = null

    interface IWithTransaction {
        fun accept(transaction: ITransaction?)
    }
}

interface ScopeCallback {
    fun run(scope: IScope)
}
