/*
 * Opens a SearchFragment that lists one category's products, tagged with ProductListType.CATEGORY
 * and a scope id.
 */
package app.fragments

import android.os.Bundle
import androidx.fragment.app.FragmentFactory
import com.telsatro.keanalytics.data_classes.ProductListType
import app.navigation4.e_2
import ui.search.SearchFragment
import app.util.putEnum

data class CategoryProductsScreen(
    val categoryId: Long,
    val scopeId: String
) : e_2<FragmentFactory> {
    override fun h(host: FragmentFactory): Any =
        SearchFragment().also {
            it.arguments = Bundle().apply {
                putLong("categoryId", categoryId)
                // putEnum is the app.util Bundle extension; SearchResultsScreen uses the same key
                // with SEARCH_RESULTS instead.
                putEnum("productListType", ProductListType.CATEGORY)
                putString("scopeId", scopeId)
            }
        }
}
