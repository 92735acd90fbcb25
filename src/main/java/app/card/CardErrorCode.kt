package app.card

/** Why a card was refused, in the order whose ordinals the card payment handler reads. */
enum class CardErrorCode {
    InvalidNumber,
    InvalidExpMonth,
    InvalidExpYear,
    InvalidCVV,
    InvalidZip,
    ExpiredCard,
    CardDeclined,
    ProcessingError,
    UnknownCardError
}
