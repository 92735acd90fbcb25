package sheet

enum class SheetButtonType { Buy, Book, Checkout, Donate, Order, Pay, Subscribe, Plain }

class GooglePayConfig(val buttonType: SheetButtonType?)

class SheetConfig(val googlePay: GooglePayConfig? = null, val buttonLabel: String? = null)

class SheetArgs(val config: SheetConfig, val orientation: checkout.SheetOrientation = checkout.SheetOrientation.Automatic)

/** The payment sheet's view model: what the wallet buttons need of it. */
open class SheetViewModel(val args: SheetArgs) {
    val googlePayConfig: GooglePayConfig? get() = args.config.googlePay
    /** The wallet checkouts asked for, in order, for the sheet to launch. */
    val checkoutRequests = ArrayList<String>()

    fun checkoutWithGooglePay() { checkoutRequests.add("googlePay") }

    fun checkoutWithLink() { checkoutRequests.add("link") }

    /** Queues what the view model sends to the sheet. */
    val events = Events()

    class Events {
        val sent = ArrayDeque<Any>()

        fun send(event: Any) {
            sent.addLast(event)
        }
    }
}

enum class CollectionMode { Automatic, Never, Always }

enum class AddressMode { Automatic, Never, Full }

/** Billing address settings; allowedCountries as given. */
class BillingConfig(val collectionMode: CollectionMode, val addressMode: AddressMode, val allowedCountries: Set<String> = emptySet())

/** A saved payment method; a card can be edited while the sheet edits, when it has more than one network. */
class SavedMethod(val id: String, val label: String, val networks: Int = 1) {
    fun isEditable(editing: Boolean): Boolean = editing && networks > 1
}
