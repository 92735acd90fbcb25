/*
 * Names two card brands: Visa and Cartes Bancaires.
 */
package app.model

enum class CardBrand { Visa, CartesBancaires }
