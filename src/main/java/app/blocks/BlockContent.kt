package app.blocks

/** A block of text shown on the sheet. */
data class BlockContent(val text: String)
