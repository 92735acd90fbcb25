package restore

/** The host activity whose saved-state provider runs its delegate when its state is saved. */
interface HostActivity {
    fun delegate()
}
