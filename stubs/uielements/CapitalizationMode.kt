// Stand-in for Stripe ui-core's Capitalization under its renamed name.
package uielements

enum class CapitalizationMode { None, Characters, Words, Sentences }
