// Stand-in for Stripe's form field identifiers (renamed fields.FieldId; its E is the phone number's country).
package fields

enum class FieldId { Name, City, Country, Line1, Line2, PostalCode, State, Phone, E }
