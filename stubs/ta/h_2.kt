// Stands in for the payments SDK's CardBrand under its shipped name: the tree's linkmodel.CardBrandType implements it; a is the longest CVC.
package ta

interface h_2 {
    fun a(): Int
}
