/*
 * Contract for opening search suggestions for a page type with an optional starting query.
 */
package app.auth.bridge

interface SearchSuggestAction {
    fun openSuggest(pageType: String, initialSearchQuery: String?)
}
