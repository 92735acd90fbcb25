package wallet

/** The Google Pay button's colours. */
enum class ButtonTheme { Light, Dark }
