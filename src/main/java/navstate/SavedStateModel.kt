package navstate

/** The back-stack entry's saved-state view model under another name: app.navigation.SavedStateViewModel. */
typealias SavedStateModel = app.navigation.SavedStateViewModel
