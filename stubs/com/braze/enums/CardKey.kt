// Stand-in for com.braze.enums.CardKey (Braze SDK): the content-card flags stored per card.
package com.braze.enums

enum class CardKey { VIEWED, DISMISSED, PINNED, CLICKED }
