package options

/** With [launchSingleTop], navigating to the route already on top replaces that entry. */
class NavigationOptions(val launchSingleTop: Boolean)
