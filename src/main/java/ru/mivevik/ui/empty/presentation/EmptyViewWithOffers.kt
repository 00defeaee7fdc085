/*
 * Builds a scrollable empty state: a Compose empty screen above two horizontal product rows, one
 * for viewed products and one for popular products. init attaches an adapter to each row and shows
 * both loaders. setEmptyScreen fills in the Compose content and sets the scroll handling. Each
 * show call then loads its row's adapter, reports visible items through the impression callback,
 * hides that row's loader and makes the row visible. The rows can be filled in any order, each by
 * its own call.
 */
package ru.mivevik.ui.empty.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import app.cards.ProductCardAdapter2
import com.caltetix.android.databinding.EmptyViewWithOffersBinding
import app.emptystate.EmptyScreen
import app.emptystate.EmptyState
import handlers.ListScrollHandler
import sheet.BottomSheetHost
import app.impression.observeImpressionsOnScroll
import app.model2.LookedData
import app.shop.model.ProductList
import uz.uzum.app.R

class EmptyViewWithOffers(
    context: Context,
    attrs: AttributeSet?
) : NestedScrollView(context, attrs, 0) {

    /**
     * Inflated into this view in init, so every child view is reachable from the moment
     * construction finishes.
     */
    internal val binding: EmptyViewWithOffersBinding

    val viewedProductsAdapter = ProductCardAdapter2()

    val popularProductsAdapter = ProductCardAdapter2()

    var onViewedProductClick: ((Int) -> Unit)? = null

    var onPopularProductClick: ((Int) -> Unit)? = null

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = EmptyViewWithOffersBinding.inflate(inflater, this)

        // Only the viewed row gets a fixed title here. The popular row takes its title from the
        // offer label in showPopularProducts.
        binding.viewedProductsOffer.setupRecycler(
            viewedProductsAdapter,
            LinearLayoutManager(binding.viewedProductsOffer.context, LinearLayoutManager.HORIZONTAL, false),
            context.getString(R.string.viewed_products_title)
        )

        binding.popularProductsOffer.setupRecycler(
            popularProductsAdapter,
            LinearLayoutManager(binding.popularProductsOffer.context, LinearLayoutManager.HORIZONTAL, false),
            null
        )

        // The loaders stay visible until the matching show call hides them and reveals its row.
        binding.viewedProductsOffer.binding.offerLoader.visibility = View.VISIBLE
        binding.popularProductsOffer.binding.offerLoader.visibility = View.VISIBLE
    }

    fun setEmptyScreen(
        emptyScreenType: EmptyState,
        onRetry: (() -> Unit)?
    ) {
        // Each call replaces the whole Compose content of emptyView, with the empty screen hosted
        // inside BottomSheetHost.
        binding.emptyView.setContent {
            BottomSheetHost {
                EmptyScreen(emptyScreenType, onRetry)
            }
        }
        setBackgroundColor(ContextCompat.getColor(context, R.color.default_background_color))
        // A new ListScrollHandler replaces any scroll listener set before, so calling this again
        // does not stack handlers.
        setOnScrollChangeListener(ListScrollHandler(this))
    }

    fun showViewedProducts(
        viewedProducts: ProductList,
        onProductClick: ((LookedData, Int) -> Unit)?,
        onProductImpression: (Int) -> Unit,
    ) {
        // The new list replaces the adapter's products, and clicks on a card go to the given
        // callback with the product and its position.
        viewedProductsAdapter.products = viewedProducts.products
        viewedProductsAdapter.onProductClick = onProductClick
        onViewedProductClick = onProductImpression

        // The impression observer ignores its first argument and passes only the item index on to
        // the caller.
        binding.viewedProductsOffer.also { offer ->
            offer.offerRecycler.observeImpressionsOnScroll { _, index ->
                onProductImpression(index)
            }

            offer.binding.offerLoader.visibility = View.GONE
            offer.visibility = View.VISIBLE
        }
    }

    fun showPopularProducts(
        offer: ProductList,
        onProductClick: ((LookedData, Int) -> Unit)?,
        onProductImpression: (Int) -> Unit,
    ) {
        binding.popularProductsOffer.binding.offerLoader.visibility = View.GONE

        popularProductsAdapter.products = offer.products
        popularProductsAdapter.onProductClick = onProductClick
        onPopularProductClick = onProductImpression

        binding.popularProductsOffer.also { offerView ->
            offerView.setTitle(offer.label.orEmpty())
            offerView.offerRecycler.observeImpressionsOnScroll { _, index ->
                onProductImpression(index)
            }

            offerView.binding.offerLoader.visibility = View.GONE
            offerView.visibility = View.VISIBLE
        }
    }


    /**
     * Tells whether an offer row is hidden or shown. Shown carries the product list that the row
     * displays.
     */
    sealed class OffersState {

        object Hidden : OffersState()

        class Shown(
            val offer: ProductList,
        ) : OffersState() {

            /**
             * Returns null for a position outside the list instead of throwing.
             */
            fun getProduct(position: Int): LookedData? {
                return offer.products.getOrNull(position)
            }
        }
    }
}
