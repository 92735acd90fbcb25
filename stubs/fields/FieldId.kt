// Stand-in for Stripe's form field identifiers (renamed fields.FieldId; shipped as app.callbacks.o0_2, whose E is the phone number's country).
package fields

enum class FieldId { Name, City, Country, Line1, Line2, PostalCode, State, Phone, E }
