package app.listing.presentation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import product.card2.ProductCardState
import product.card2.ProductListType2
import product.card2.ProductType

/**
 * A product list that a page embeds: it takes its cards through [setItems] and draws them either as
 * cells of the page's grid ([bindHeader]) or as one horizontal row ([bindCell]).
 */
interface ListingRenderer {
    fun setItems(items: List<ProductCardState>)

    fun bindHeader(scope: LazyGridScope, padding: PaddingValues)

    @Composable
    fun bindCell(contentPadding: PaddingValues)

    /** The page the list stands on and which list it is (analytics' page_type and product_list_type). */
    data class ListingArgs(
        val pageType: ProductType,
        val listType: ProductListType2,
    )
}
