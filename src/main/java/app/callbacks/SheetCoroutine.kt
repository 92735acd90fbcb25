package app.callbacks

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import scrolling.ScrollRequester

/** Brings a focused field of the sheet into view. */
class SheetCoroutine(val requester: ScrollRequester, val completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = requester.bringIntoView()
}
