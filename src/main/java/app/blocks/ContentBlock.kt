package app.blocks

/** A block of content a Link sign-up form shows. */
interface ContentBlock
