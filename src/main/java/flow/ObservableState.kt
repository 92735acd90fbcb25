package flow

/** A mutable state flow under another name: app.flow.StateCell. */
typealias ObservableState = app.flow.StateCell
