// Stand-in for androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope (shipped name d2.a_2),
// joined to the tree's app.scope.ContextScope, which is that class.
package d2

import kotlin.coroutines.CoroutineContext

class a_2(coroutineContext: CoroutineContext) : app.scope.ContextScope(coroutineContext)
