package app.soltavex

import app.blocks.BlockContent

/** What the saved payment methods sheet shows. */
data class SelmeNixState(
    @JvmField val items: List<ListItem>,
    @JvmField val block: BlockContent?,
    @JvmField val isLoading: Boolean,
    @JvmField val isProcessing: Boolean,
    @JvmField val permissions: CustomerPermissions,
) {
    companion object {
        /** copy with its defaults mask: bit 1 keeps the old items, bit 2 the old block, the rest always kept. */
        @JvmStatic
        fun copy(state: SelmeNixState, items: List<ListItem>?, block: BlockContent?, mask: Int): SelmeNixState =
            state.copy(
                items = if (mask and 1 != 0 || items == null) state.items else items,
                block = if (mask and 2 != 0) state.block else block,
            )
    }
}
