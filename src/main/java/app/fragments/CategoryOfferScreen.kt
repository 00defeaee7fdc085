/*
 * Creates a CategoryTitledFragment from an offer or category id, an optional search query and a
 * scope id.
 */
package app.fragments

import android.os.Bundle
import androidx.fragment.app.FragmentFactory
import app.category.ui.CategoryTitledFragment
import app.navigation4.e_2

data class CategoryOfferScreen(
    val offerId: Long?,
    val categoryId: Long?,
    val searchQuery: String?,
    val scopeId: String,
    val showPageView: Boolean
) : e_2<FragmentFactory> {
    override fun h(host: FragmentFactory): Any =
        CategoryTitledFragment().also {
            it.arguments = Bundle().apply {
                // Null ids are left out of the bundle, so the fragment can tell an absent id from
                // a stored one; searchQuery, by contrast, is stored even when null.
                categoryId?.let { id -> putLong("categoryId", id) }
                offerId?.let { id -> putLong("offerId", id) }
                putString("searchQuery", searchQuery)
                putString("scopeId", scopeId)
                putBoolean("show_page_view", showPageView)
            }
        }
}
