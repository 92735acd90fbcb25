package cardinput

/** Hears the account ranges found for the card number typed so far. */
interface AccountRangesListener {
    fun onAccountRangesChanged(accountRanges: ArrayList<*>, unfilteredRanges: List<*>)
}
