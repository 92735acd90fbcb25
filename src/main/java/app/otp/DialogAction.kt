package app.otp

/** What the buyer does in the verification dialog. */
interface DialogAction
