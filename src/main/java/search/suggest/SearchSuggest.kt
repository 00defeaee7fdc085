/*
 * Base for suggestions, holding a mutable searchQuery and a position that stays null until it is
 * assigned.
 */
package search.suggest

import app.search.suggest2.SearchQuery

open class SearchSuggest(
    open var searchQuery: SearchQuery
) {
    var position: Int? = null
}
