package requests

/** Supplies the publishable key requests are made with. */
class KeySupplier(val key: String, val kind: Int) : () -> String {
    override fun invoke() = key
}
