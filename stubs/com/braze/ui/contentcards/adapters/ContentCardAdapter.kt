// Stand-in for Braze UI's ContentCardAdapter: its log-message builder.
package com.braze.ui.contentcards.adapters

object ContentCardAdapter {
    @JvmStatic fun b() = "ContentCardAdapter.b"
}
