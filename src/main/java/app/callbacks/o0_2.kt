package app.callbacks

/** The key a form field's value goes under: Stripe's field identifier, fields.FieldId. */
typealias o0_2 = fields.FieldId
