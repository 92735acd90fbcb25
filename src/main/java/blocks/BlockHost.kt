package blocks

import content.BlockContent

/** Receives the blocks shown on the sheet. */
fun interface BlockListener {
    fun onBlock(block: BlockContent)
}

class BlockHost(val blockListener: BlockListener)
