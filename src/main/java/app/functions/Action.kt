package app.functions

/** The action interface under the name SwitchCallable uses. */
typealias Action = functions.Action
