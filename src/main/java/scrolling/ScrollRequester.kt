package scrolling

/** Compose's BringIntoViewRequester under another name: I.c_2. */
typealias ScrollRequester = I.c_2
