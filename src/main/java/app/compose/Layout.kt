package app.compose

/** How a form screen lays out its parts. */
interface Layout
