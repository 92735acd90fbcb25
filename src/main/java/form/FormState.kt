/*
 * Holds a form's settings, including ignoring validity, and billing configuration.
 */
package form

import sheet.BillingConfig

class FormSettings(val ignoresValidity: Boolean)

class FormState(val settings: FormSettings, val billingConfig: BillingConfig)
