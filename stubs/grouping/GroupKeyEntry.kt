// Stand-in for Compose runtime's keyed slot entry (renamed grouping.GroupKeyEntry).
package grouping

data class GroupKeyEntry(val value: Any?, val key: Int?)
