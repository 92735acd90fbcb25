/*
 * Whether removal is fully allowed or not allowed at all.
 */
package app.permissions

enum class RemovalPermission { Full, None }
