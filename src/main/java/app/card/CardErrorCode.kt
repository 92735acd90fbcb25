package app.card

/** Why a card was refused. */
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
