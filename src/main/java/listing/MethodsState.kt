/*
 * Pairs a list of methods with a default id, which may be null.
 */
package listing

class MethodsState(val methods: List<Any?>, val defaultId: String?)
