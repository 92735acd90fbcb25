package screens

/** A sheet screen shown embedded in the host's own layout. */
interface EmbeddedScreen
