package search

import dialog.SheetController

/**
 * The address form's search input mode: search is available for [countries] once a search
 * configuration is given; its icon's click runs [openSearch] (the action DispatchingSupplier kind 6
 * takes from a SheetController).
 */
class AddressSearch(private val countries: Set<String>, private val openSearch: () -> Unit) : SheetController {
    fun isAvailable(country: String?, searchConfig: Any?) = searchConfig != null && country in countries

    override fun dismissAction() = openSearch
}
