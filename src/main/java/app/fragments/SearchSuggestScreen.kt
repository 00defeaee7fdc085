/*
 * Opens SearchSuggestsFragment with the scope, the previous page type and an initial query.
 */
package app.fragments

import android.os.Bundle
import androidx.fragment.app.FragmentFactory
import feature.search.suggests.SearchSuggestsFragment
import app.navigation4.e_2

data class SearchSuggestScreen(
    val scopeId: String,
    val previousPageType: String,
    val initialSearchQuery: String?
) : e_2<FragmentFactory> {
    override fun h(host: FragmentFactory): Any =
        SearchSuggestsFragment().also {
            it.arguments = Bundle().apply {
                putString("scope_id_key", scopeId)
                putString("previous_page_type", previousPageType)
                // Unlike SearchResultsScreen, a null query becomes an empty string before trimEnd,
                // so this key always holds a non-null string.
                putString("initial_search_query", (initialSearchQuery ?: "").trimEnd())
            }
        }
}
