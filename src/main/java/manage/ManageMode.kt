/*
 * The manage modes, with ordinals 0, 1 and 2 in declaration order.
 */
package manage

enum class ManageMode { NONE, MANAGE_ONE, MANAGE_ALL }
