package hashed

/** Arguments carrying a payment intent as Base64 of "clientSecret:id"-style text. */
class HashedIntentArgs(val hashedValue: String)
