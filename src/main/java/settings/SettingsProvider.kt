package settings

/** Which payment UIs the app ships. */
class SettingsProvider(val paymentSheetEnabled: Boolean)
