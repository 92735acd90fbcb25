package elements

/** The form element for a bank account; the Afterpay info page is opened from it. */
class BankAccountElement
