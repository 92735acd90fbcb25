package app.callbacks

/** How a list of preferences is drawn. */
interface Style
