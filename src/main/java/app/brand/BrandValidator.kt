package app.brand

import app.parcel.BillingDetails

/**
 * Holds no state, so one shared instance can serve every BrandCallback caller.
 */
object BrandValidator : BrandCallback {
    // Intentionally does nothing with the brand.
    override fun onBrand(brand: BillingDetails) {
    }
}
