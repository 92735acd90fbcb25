package app.callbacks

/** Brings a focused field into view: app.dispatch3.B_2 under another name. */
typealias SheetCoroutine = app.dispatch3.B_2
