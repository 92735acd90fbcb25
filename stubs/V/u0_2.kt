// Stands in for Compose runtime's Recomposer.State under its shipped name.
package V

enum class u0_2 { ShutDown, ShuttingDown, Inactive, InactivePendingWork, Idle, PendingWork }
