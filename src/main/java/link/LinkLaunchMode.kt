package link

/** How Link's screens are opened. */
interface LinkLaunchMode
