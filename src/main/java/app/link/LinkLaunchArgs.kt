package app.link

import link.LinkLaunchMode

typealias LinkConfiguration = link.LinkConfiguration

/** Whether Link opens in express mode. */
enum class LaunchMode {
    DISABLED
}

/** Link's full flow, with no selection limits. */
class NoExtras private constructor() : LinkLaunchMode {
    companion object {
        @JvmField
        val instance = NoExtras()
    }
}

/** What Link's activity is launched with. */
class LinkLaunchArgs(
    val account: AccountChanged,
    val configuration: LinkConfiguration,
    val expressMode: LaunchMode,
    val launchMode: LinkLaunchMode,
    val extraParams: Any?
)
