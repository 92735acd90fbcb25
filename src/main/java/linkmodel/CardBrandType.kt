package linkmodel

/** Card brands, with the longest CVC each takes. */
enum class CardBrandType(private val maxCvcLength: Int) : ta.h_2 {
    AmericanExpress(4),
    Discover(3),
    JCB(3),
    DinersClub(3),
    Visa(3),
    MasterCard(3),
    UnionPay(3),
    CartesBancaires(3),
    Unknown(4);

    override fun a() = maxCvcLength
}
