package menuprovider

/** Adds items to a host's menu. */
interface MenuItemProvider
