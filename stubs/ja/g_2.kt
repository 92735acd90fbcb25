// Stands in for Link's SignUpState under its shipped name.
package ja

enum class g_2 { InputtingPrimaryField, InputtingRemainingFields, VerifyingEmail, Unknown }
