package inject

/** A provider under another name: inject.ValueProvider. */
typealias InstanceProvider = ValueProvider
