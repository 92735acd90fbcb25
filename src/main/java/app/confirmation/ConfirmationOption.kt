package app.confirmation

/** How a confirmation is made. */
interface ConfirmationOption

/** A confirmation by the payer's name, with the device's data. */
data class ConfirmationOptionWithDeviceData(val name: Any?, val deviceData: Any?) : ConfirmationOption
