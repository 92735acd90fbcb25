package brands

import cards.PaymentCardBrand
import linkmodel.CardBrandType

object BrandMapper {
    /** The payment card brand of a card network; networks Discover accepts count as Discover. */
    fun fromBrand(brand: CardBrandType): PaymentCardBrand = when (brand) {
        CardBrandType.Visa -> PaymentCardBrand.Visa
        CardBrandType.MasterCard -> PaymentCardBrand.MasterCard
        CardBrandType.AmericanExpress -> PaymentCardBrand.AmericanExpress
        CardBrandType.Discover, CardBrandType.JCB, CardBrandType.DinersClub, CardBrandType.UnionPay -> PaymentCardBrand.Discover
        CardBrandType.CartesBancaires -> PaymentCardBrand.Unsupported
        CardBrandType.Unknown -> PaymentCardBrand.Unknown
    }
}
