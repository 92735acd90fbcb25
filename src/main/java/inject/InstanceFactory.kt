package inject

/** A factory that makes its instance each time it is asked: a ValueProvider. */
fun interface InstanceFactory : ValueProvider
