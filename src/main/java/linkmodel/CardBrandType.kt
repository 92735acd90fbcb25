package linkmodel

/** Card brands. */
enum class CardBrandType {
    AmericanExpress,
    Discover,
    JCB,
    DinersClub,
    Visa,
    MasterCard,
    UnionPay,
    CartesBancaires,
    Unknown
}
