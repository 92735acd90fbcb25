package app.callbacks

/** How a field's parts are laid out. */
interface Layout
