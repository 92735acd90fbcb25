package app.action

/** An action taken on a sheet's screen. */
abstract class SheetAction
