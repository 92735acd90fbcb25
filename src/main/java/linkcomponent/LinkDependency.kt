package linkcomponent

/** The Link component that Link's dependency provider hands out. */
interface LinkDependency
