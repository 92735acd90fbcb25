// Stand-in for com.braze.enums.Channel (Braze SDK): where a Braze action comes from.
package com.braze.enums

enum class Channel { PUSH, INAPP_MESSAGE, NEWS_FEED, CONTENT_CARD, BANNER, UNKNOWN }
