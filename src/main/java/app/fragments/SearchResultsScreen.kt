/*
 * Opens a SearchFragment for search results, tagged with ProductListType.SEARCH_RESULTS, with an
 * optional category and query, a scope and a spellchecker flag.
 */
package app.fragments

import android.os.Bundle
import androidx.fragment.app.FragmentFactory
import com.telsatro.keanalytics.data_classes.ProductListType
import app.navigation4.e_2
import ui.search.SearchFragment
import app.util.putEnum

data class SearchResultsScreen(
    val categoryId: Long?,
    val searchQuery: String?,
    val scopeId: String,
    private val useSpellchecker: Boolean
) : e_2<FragmentFactory> {
    override fun h(host: FragmentFactory): Any {
        // Only trailing whitespace is trimmed: "red shoes  " becomes "red shoes" while leading
        // spaces stay, and a null query stays null.
        val query = searchQuery?.trimEnd()
        return SearchFragment().also {
            it.arguments = Bundle().apply {
                // A null category id is left out of the bundle.
                categoryId?.let { id -> putLong("categoryId", id) }
                putEnum("productListType", ProductListType.SEARCH_RESULTS)
                putString("searchQuery", query)
                putString("scopeId", scopeId)
                putBoolean("useSpellchecker", useSpellchecker)
            }
        }
    }
}
