package locales

import java.util.Locale

/** One locale of a [LocaleCollection], wrapping the platform's. */
class AppLocale(val platformLocale: Locale)

/** The user's preferred locales, first the most preferred (Compose's LocaleList). */
class LocaleCollection(val locales: List<AppLocale>) {
    companion object {
        /** The device's current locale list. */
        fun current(): LocaleCollection {
            val platform = android.os.LocaleList.getDefault()
            return LocaleCollection(List(platform.size()) { AppLocale(platform.get(it)) })
        }
    }
}
