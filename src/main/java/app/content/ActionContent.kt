package app.content

import app.functions.Action

/** A composable content block made from an action; kind 6 runs the action when composed. */
class ActionContent(val action: Action, val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? = action.invoke()
}
