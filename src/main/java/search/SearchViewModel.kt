package search

import androidx.lifecycle.ViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/** The two queries a search shows results for. */
class SearchState(val primaryQuery: String?, val secondaryQuery: String?)

/** How a search fetches its results. */
enum class SearchMode { Update, Query, Load }

/** What a search's coroutines run: [secondary] tells the secondary query from the primary one. */
interface SearchSource {
    suspend fun update(secondary: Boolean)
    suspend fun query(query: String)
    suspend fun load(secondary: Boolean)
    suspend fun refresh()
    suspend fun sync(query: String)
}

/** A search screen's view model: its mode, the dispatcher its update and load run on, and its source. */
class SearchViewModel(val mode: SearchMode, val dispatcher: CoroutineContext, val source: SearchSource) : ViewModel()

class StateUpdateCoroutine(val viewModel: SearchViewModel, val secondary: Boolean, val completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.source.update(secondary)
}

class StateQueryCoroutine(val viewModel: SearchViewModel, val query: String, val completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.source.query(query)
}

class StateLoadCoroutine(val viewModel: SearchViewModel, val secondary: Boolean, val completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.source.load(secondary)
}

class StateRefreshCoroutine(val viewModel: SearchViewModel, val completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.source.refresh()
}

class StateSyncCoroutine(val viewModel: SearchViewModel, val query: String, val completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.source.sync(query)
}
