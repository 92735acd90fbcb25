package app.parcel

/** The details a saved payment method carries, by its type. */
sealed interface SavedDetails

class CardDetails : SavedDetails

/** A card kept in a wallet; source is the wallet it came from. */
class WalletDetails(val source: Any) : SavedDetails

class BankDetails : SavedDetails

class DebitDetails : SavedDetails

data object UnexpectedDetails : SavedDetails
