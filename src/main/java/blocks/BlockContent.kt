package blocks

/** A payment selection on the sheet. */
interface BlockContent

/** A saved payment method chosen on the sheet. */
class BlockSelection(val method: Any) : BlockContent

/** The sheet's first wallet (Google Pay). */
class PrimaryBlock : BlockContent

/** The sheet's second wallet (Link). */
class SecondaryBlock : BlockContent

/** A payment method the merchant handles outside the SDK, by its type. */
class ExternalBlock(val type: String) : BlockContent
