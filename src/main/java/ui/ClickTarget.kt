package ui

/** Something clickable, with its click action if it has one. */
class ClickTarget(val onClick: (() -> Unit)?)
