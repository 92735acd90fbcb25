package app.parcel

/** How an intent's payment method may be used later, by its API code. */
enum class ProfileType(val code: String) {
    OnSession("on_session"),
    OffSession("off_session"),
    OneTime("one_time"),
}
