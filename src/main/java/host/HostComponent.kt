package host

/** A host component and the dependency it must be given before use. */
class HostComponent(val dependency: Any?)
