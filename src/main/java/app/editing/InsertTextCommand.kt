package app.editing

/** Compose's CommitTextCommand under the name the key input code gives it. */
typealias InsertTextCommand = input.CommitTextCommand
