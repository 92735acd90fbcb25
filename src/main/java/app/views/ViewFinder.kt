package app.views

/** ViewBindings' child lookup under the name the view-binding code gives it. */
typealias ViewFinder = viewlookup.ViewLookup
