package app.events

import app.elements.FormElement
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope

class SelectionEvent(val element: FormElement, val fromUser: Boolean)

/** Where a form's selection events go; [started] once its task has been launched on [scope]. */
class SelectionSink(val scope: CoroutineScope) {
    val started = AtomicBoolean(false)
    val events: MutableList<SelectionEvent> = java.util.Collections.synchronizedList(ArrayList())
}

/** The sink's task: runs its action. */
class EventSinkTask(val action: () -> Unit, val sink: SelectionSink, val continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = action()
}
