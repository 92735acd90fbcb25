package ui

/** Adds a descriptor's elements: UiEventHandler, whose kind 16 adds a polymorphic form's "type" and "value" and the serializer's annotations. */
typealias BuilderAction = app.callbacks.UiEventHandler
