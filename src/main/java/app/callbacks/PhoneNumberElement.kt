package app.callbacks

import fields.FieldId

/** A phone number field: its key and its controller. */
class PhoneNumberElement(@JvmField val identifier: FieldId, @JvmField val controller: Controller) {
    /** The phone field's controller: countryCode gives the picked region's code. */
    class Controller(private val region: PhoneMetadata) {
        fun countryCode(): String = region.regionCode
    }
}
