package linkmodel

/** A range of card numbers that one issuer's brand holds. */
data class AccountRange(val brandInfo: BrandInfo) {
    enum class BrandInfo(val brand: CardBrandType) {
        Visa(CardBrandType.Visa),
        Mastercard(CardBrandType.MasterCard),
        AmericanExpress(CardBrandType.AmericanExpress),
        JCB(CardBrandType.JCB),
        DinersClub(CardBrandType.DinersClub),
        Discover(CardBrandType.Discover),
        UnionPay(CardBrandType.UnionPay),
        CartesBancaires(CardBrandType.CartesBancaires)
    }
}
