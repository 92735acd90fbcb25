package app.addresses

/** The buyer set the address [field] to [value]. */
class AddressAction(val field: String, val value: String?)
