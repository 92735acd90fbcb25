package checkout

import blocks.ExternalBlock
import blocks.PrimaryBlock
import blocks.SecondaryBlock

/** The sheet's state for each kind of selected block. */
class PrimaryBlockState(val block: PrimaryBlock)

class SecondaryBlockState(val block: SecondaryBlock)

class ExternalBlockState(val block: ExternalBlock)
