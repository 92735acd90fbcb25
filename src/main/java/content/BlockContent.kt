package content

/** A block of text under another name: app.blocks.BlockContent. */
typealias BlockContent = app.blocks.BlockContent
