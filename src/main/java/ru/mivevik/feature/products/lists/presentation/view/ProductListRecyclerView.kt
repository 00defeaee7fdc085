/*
 * Shows products in a two-column grid. bindAdapter installs the adapter, a GridLayoutManager whose
 * span sizes come from GridSpanSizeLookup, and a GridSpacingDecoration as the item decoration.
 * changeMarginsForTopPaddingOfPRV later has RecyclerView recompute the offsets that decoration
 * gives.
 */
package ru.mivevik.feature.products.lists.presentation.view

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import productlist.adapter.DelegatingAdapter
import app.product.GridSpacingDecoration
import productlookup.GridSpanSizeLookup

class ProductListRecyclerView(
    context: Context,
    attrs: AttributeSet?
) : RecyclerView(context, attrs, 0) {

    /**
     * Null until bindAdapter runs, and each bindAdapter call replaces it with a new
     * GridSpacingDecoration.
     */
    private var itemDecoration: GridSpacingDecoration? = null

    internal fun bindAdapter(adapter: DelegatingAdapter, addTopMargin: Boolean) {
        this.adapter = adapter
        itemDecoration = GridSpacingDecoration(addTopMargin)
        // With a span count of 2, an item whose lookup returns 2 fills a whole row, and one
        // returning 1 takes half of it.
        layoutManager = GridLayoutManager(context, 2).apply {
            spanSizeLookup = GridSpanSizeLookup(adapter)
        }
        itemDecoration?.let { addItemDecoration(it) }
    }

    /**
     * Lays the grid's spacing out again, so the first row's top margin follows the rows the list
     * now shows.
     */
    fun changeMarginsForTopPaddingOfPRV() {
        // Marks every item's decoration offsets stale and requests a layout, so the decoration is
        // asked for offsets again.
        invalidateItemDecorations()
    }
}
