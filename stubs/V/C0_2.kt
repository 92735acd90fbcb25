// Stands in for Compose runtime's ComposeNodeLifecycleCallback under its shipped name.
package V

interface C0_2
