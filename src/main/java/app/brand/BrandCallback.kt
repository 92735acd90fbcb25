package app.brand

import app.parcel.BillingDetails

/** Told the brand chosen for a card. */
interface BrandCallback {
    fun onBrand(brand: BillingDetails)
}
