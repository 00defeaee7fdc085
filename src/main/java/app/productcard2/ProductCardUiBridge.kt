/*
 * Implements ProductCardView by writing straight into the fragment's binding and fields. Each call
 * reads view-model state (the delivery experiment variant, cart counts, the SKU handler) and
 * toggles the price-buttons layout, the request button and the price texts. The cart-button
 * methods chain: setAddToCartEnabled(false) falls back to hideContent, which calls showProgress
 * when the cart holds the product. showProgress then recomputes selectedSku and isPromoOnly before
 * asking the fragment whether the product is available. The price helpers at the end share
 * state.priceHidden.
 */
package app.productcard2

import android.graphics.Color
import android.view.View
import androidx.core.view.children
import androidx.core.view.isVisible
import logging.Logger
import app.model2.LookedData
import app.pdp.experiments.PdpExperimentVariant
import com.google.android.material.snackbar.Snackbar
import ru.mivevik.api.model.ItemCardSmall
import ru.mivevik.domain.product.DiscountBadge
import ru.mivevik.domain.product.Offer
import price.formatPrice
import uz.uzum.app.R

/**
 * UI bridge for ProductCard screen state.
 */
internal class ProductCardUiBridge(
    private val fragment: ProductCardFragment
) : ProductCardView {

    /**
     * The delivery variant settles the left side first. B always hides both titles, C hides the
     * whole left side, and any other variant shows the titles only when disabled.
     */
    override fun setAddToCartEnabled(isEnabled: Boolean) = with(fragment) {
        val btn = binding.customPriceButtonsLayout

        when (viewModel.deliveryVariant) {
            PdpExperimentVariant.B -> {
                btn.setPriceTitleVisibility(false)
                btn.setProductTitleVisibility(false)
                btn.binding.leftSideLayout.isVisible = true
            }
            PdpExperimentVariant.C -> {
                btn.binding.leftSideLayout.isVisible = false
            }
            else -> {
                btn.setPriceTitleVisibility(!isEnabled)
                btn.setProductTitleVisibility(!isEnabled)
                btn.binding.leftSideLayout.isVisible = true
            }
        }
        binding.requestButton.isVisible = isEnabled
        // Enabling hides the cart, add-to-cart and buy-now buttons. Disabling shows add-to-cart and
        // buy-now again (hideContent).
        if (isEnabled) {
            cartController?.setPlusOneEnabled(true)
            btn.setGoToCartScreenCollapsedButtonVisibility(View.GONE)
            btn.setAddToCartButtonVisibility(View.GONE)
            btn.setBuyNowButtonVisibility(false)
        } else hideContent()
    }

    override fun hideContent() = with(fragment) {
        val btn = binding.customPriceButtonsLayout
        val requestVisible = binding.requestButton.isVisible
        // After setAddToCartEnabled(false) the request button is already hidden, so add to cart
        // then shows exactly when hasCartQuantity is false.
        btn.setAddToCartButtonVisibility(
            if (requestVisible || viewModel.hasCartQuantity()) View.GONE else View.VISIBLE
        )
        // With the SKU in the cart, plus one follows what the cart holds of it against its stock.
        if (viewModel.hasCartQuantity()) showProgress()

        when (viewModel.deliveryVariant) {
            PdpExperimentVariant.C -> {
                btn.binding.leftSideLayout.isVisible = false
            }
            PdpExperimentVariant.B -> showBuyNowLayout()
            else -> showBuyNowButton()
        }
    }

    override fun showQuantity(quantity: Int) {
        fragment.setFullscreenMode(quantity, true)
    }

    override fun setFavorite(isFavorite: Boolean) = with(fragment.binding) {
        customPriceButtonsLayout.isVisible = isFavorite
    }

    /**
     * Pushes a new product card for the similar item through the router, passing its id, image,
     * title, both prices and photo orientation.
     */
    override fun showSimilarItem(product: ItemCardSmall) {
        val productCardFragment = ProductCardFragment.newInstance(
            product.productId,
            product.image,
            product.title,
            product.sellPrice,
            product.fullPrice,
            product.hasVerticalPhoto
        )
        fragment.getNavigationActivity().router.forward(productCardFragment, true)
    }

    /**
     * Acts only when the cart holds the product. The cart controller's button is enabled exactly
     * when the buy button isn't, and its content is hidden. The layout then switches to the
     * in-cart look: go to cart gone, plus one invisible but still taking space, and the
     * add-to-cart text set to the in-cart string.
     */
    override fun showSkeleton() = with(fragment) {
        selectedSku = viewModel.skuHandler.getSelectedSku()
        if (viewModel.hasCartQuantity()) {
            if (isBuyButtonEnabled()) {
                cartController?.setButtonEnabled(false)
            } else {
                cartController?.setButtonEnabled(true)
            }
            cartController?.hideContent()
            val btn = binding.customPriceButtonsLayout
            btn.setGoToCartScreenButtonVisibility(View.GONE)
            btn.setPlusOneButtonVisibility(View.INVISIBLE)
            val string = getString(R.string.in_cart)
            btn.setAddToCartButtonText(string)
        }
    }

    override fun showProgress() {
        with(fragment) {
            // Any exception below is logged and swallowed; selectedSku keeps the value already
            // assigned here.
            try {
                selectedSku = viewModel.skuHandler.getSelectedSku()
                // True if any SKU's count is not 0. A SKU missing from the map counts as 0.
                isPromoOnly =
                    viewModel.skuHandler.getSkuIds().any { skuId ->
                        (viewModel.cartSkuCounts[skuId] ?: 0) != 0
                    }
                // One count is keyed by the selected SKU's id and is 0 when none is selected; the
                // other is keyed by the handler's selected SKU id. With cart counts {7: 2} and
                // both lookups naming SKU 7, both are 2.
                val cartCurrentSelectedItemsCount =
                    selectedSku?.id?.let { viewModel.cartSkuCounts[it] } ?: 0
                val currentFullQuantityInCart =
                    viewModel.cartSkuCounts[viewModel.skuHandler.getSelectedSkuId()] ?: 0
                // The second stock count is null when no SKU is selected, rather than 0.
                isCurrentProductAvailable(
                    currentFullQuantityInCart,
                    skuStockCounts[viewModel.skuHandler.getSelectedSkuId()],
                    selectedSku?.id?.let { skuStockCounts[it] },
                    cartCurrentSelectedItemsCount,
                    isPromoOnly,
                    isBuyButtonEnabled()
                )
            } catch (e: Exception) {
                Logger.error(e)
            }
        }
    }

    override fun setButtonEnabled(isEnabled: Boolean) {
        fragment.isAddingToCart = isEnabled
    }

    override fun showPrice(price: String) = with(fragment.binding) {
        amountTextView.text = price
    }

    /**
     * Refreshes selectedSku and shows the installment button for it when one is selected. It then
     * gives the characteristic view at index rating the default background; an index past the last
     * child does nothing.
     */
    override fun showRating(rating: Int) {
        with(fragment.binding) {
            fragment.selectedSku = fragment.viewModel.skuHandler.getSelectedSku()
            if (fragment.selectedSku != null) fragment.showPromoInstallmentButton(fragment.selectedSku!!)
            characteristicContainer.children.elementAtOrNull(rating)
                ?.setBackgroundResource(R.color.default_background_color)
        }
    }

    override fun setRefreshing(isRefreshing: Boolean) = with(fragment.binding) {
        customPriceButtonsLayout.setPlusOneButtonVisibility(if (isRefreshing) View.VISIBLE else View.GONE)
    }

    override fun setExpanded(isExpanded: Boolean) = with(fragment.binding) {
        customPriceButtonsLayout.binding.goToCartScreenButton.isVisible = isExpanded && !requestButton.isVisible
    }

    /**
     * titles must be a color string Color.parseColor accepts, such as "#FF0000"; anything else
     * throws IllegalArgumentException.
     */
    override fun showTitle(titles: String) = with(fragment.binding) {
        amountTextView.setTextColor(Color.parseColor(titles))
    }

    /**
     * With the product in the cart, buy now is hidden, both titles are shown and the left side
     * stays visible except under variant C. Without it, the same variant choice as in hideContent
     * picks the purchase control.
     */
    override fun showBrand(title: String) = with(fragment) {
        binding.customPriceButtonsLayout.setPriceTitleText(title)
        val hasQuantityCart = viewModel.hasCartQuantity()
        if (hasQuantityCart) {
            binding.customPriceButtonsLayout.setBuyNowButtonVisibility(false)
            binding.customPriceButtonsLayout.setPriceTitleVisibility(true)
            binding.customPriceButtonsLayout.setProductTitleVisibility(true)

            binding.customPriceButtonsLayout.binding.leftSideLayout.isVisible =
                when(viewModel.deliveryVariant){
                    PdpExperimentVariant.C -> false
                    else -> true
                }
        } else {
            when(viewModel.deliveryVariant){
                PdpExperimentVariant.C -> {
                    binding.customPriceButtonsLayout.binding.leftSideLayout.isVisible = false
                }
                PdpExperimentVariant.B -> showBuyNowLayout()
                else -> showBuyNowButton()
            }
        }
    }

    /**
     * Only tells the user, in a long snackbar, that the chosen product is unavailable; it changes
     * no cart state here.
     */
    override fun clearCart() = with(fragment) {
        Snackbar.make(
            binding.coordinatorLayout,
            R.string.chosen_product_is_not_currently_available,
            Snackbar.LENGTH_LONG
        ).show()
    }

    override fun showDiscount(badge: DiscountBadge?, offer: Offer?) = with(fragment) {
        applyBadges(badge, offer)
        topBadgeView.value.bind(topBadges)
    }

    override fun hideProgress() {
        // A failure while computing prices is logged with a message instead of propagating, so
        // callers such as showSkuPrice still complete.
        try {
            fragment.updatePriceTexts()
        } catch (e: Exception) {
            Logger.errorWithMessage(Exception(e), "Error during calculating price")
        }
    }

    /**
     * The map needs an Int under "id" and a Boolean under "param"; a missing key or another type
     * makes the casts throw. Example: {id=2, param=true} moves the pager to page 2 with smooth
     * scrolling.
     */
    override fun showCharacteristics(characteristicsData: LinkedHashMap<String, Any>) =
        with(fragment.binding) {
            productViewpager.setCurrentItem(
                characteristicsData["id"] as Int,
                characteristicsData["param"] as Boolean
            )
        }

    /**
     * Works like showSimilarItem but for a viewed product, whose vertical-photo flag is turned
     * into a Boolean with toBoolean.
     */
    fun addViewedProduct(viewedProduct: LookedData) =
        fragment.getNavigationActivity().router.forward(
            ProductCardFragment.newInstance(
                viewedProduct.productId,
                viewedProduct.image,
                viewedProduct.title,
                viewedProduct.sellPrice,
                viewedProduct.fullPrice,
                viewedProduct.hasVerticalPhoto.toBoolean()
            ), true
        )

    /** What the SKU choice has hidden of the card's price. */
    class State {
        /** Whether the price shows no SKU's price (the selection is incomplete or out of stock). */
        var priceHidden: Boolean = false
    }

    /**
     * showSkuPrice clears priceHidden and hideSkuPrice sets it; the other price helpers leave it
     * as it is.
     */
    val state = State()

    /** The selected SKU's price and full price. */
    fun showSkuPrice() = with(fragment.binding) {
        state.priceHidden = false
        sellPrice.isVisible = true
        fullPrice.isVisible = true
        hideProgress()
    }

    /** No SKU's price: the product's lowest price without a full price. */
    fun hideSkuPrice() = with(fragment) {
        this@ProductCardUiBridge.state.priceHidden = true
        binding.sellPrice.text = formatPrice(resources, viewModel.sellPrice.toDouble())
        binding.fullPrice.isVisible = false
    }

    /** The lowest to the highest price of the SKUs the selection still allows. */
    fun showPriceRange() = with(fragment) {
        val handler = viewModel.skuHandler
        // A SKU stays when, for every characteristic index with a chosen value (not -1), it has no
        // characteristic at that index with a different value. Example: selection [1, -1] keeps
        // SKUs whose characteristic 0 has value 1 or is absent, whatever characteristic 1 is.
        val prices = handler.skus.filter { sku ->
            handler.selectedIndices.withIndex().all { (index, selected) ->
                selected == -1 || sku.characteristics.none { it.charIndex == index && it.valueIndex != selected }
            }
        }.map { it.purchasePrice }
        // With no matching SKU the shown price is left untouched.
        if (prices.isEmpty()) return@with
        val low = formatPrice(resources, prices.min())
        val high = formatPrice(resources, prices.max())
        // Example: purchase prices 90 and 120 show both formatted with " - " between them; when
        // the two ends format the same, only one is shown.
        binding.sellPrice.text = if (low == high) low else "$low - $high"
        binding.sellPrice.isVisible = true
    }

    /** The product's lowest price. */
    fun showDefaultPrice() = with(fragment) {
        // Unlike hideSkuPrice, this leaves state and the full price as they are.
        binding.sellPrice.text = formatPrice(resources, viewModel.sellPrice.toDouble())
        binding.sellPrice.isVisible = true
    }

    /** The price title's text. */
    fun setPriceText(text: String) {
        // priceTitle uses requireView, which throws IllegalStateException while the fragment has
        // no view.
        priceTitle().text = text
    }

    /** The hint to choose a SKU (the price title). */
    fun setChooseHintVisible(isVisible: Boolean) {
        priceTitle().isVisible = isVisible
    }

    /** The price title (product_price_title, a view the card's binding doesn't name). */
    private fun priceTitle(): android.widget.TextView = fragment.requireView().findViewById(R.id.product_price_title)

    fun setOldPriceVisible(isVisible: Boolean) {
        fragment.binding.fullPrice.isVisible = isVisible
    }

    fun setBadgeVisible(isVisible: Boolean) {
        fragment.binding.badgesTop.isVisible = isVisible
    }

    fun setPlusOneEnabled(isBuyNowDisabled: Boolean) = with(fragment) {
        // The same flag is stored in isBuyNowVisible and also enables plus one, so both always
        // follow one value.
        isBuyNowVisible = isBuyNowDisabled
        binding.customPriceButtonsLayout.setPlusOneButtonEnabled(isBuyNowDisabled)
    }
}
