package blocks

/** A payment selection on the sheet. */
interface BlockContent

/** A saved payment method chosen on the sheet. */
class BlockSelection(val method: Any) : BlockContent
