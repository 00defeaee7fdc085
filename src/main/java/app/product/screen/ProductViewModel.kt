package app.product.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import app.cart6.CartCallbacks
import app.feature.flags.FeatureGate
import app.feature.flags.NewPdpCharacteristicsFlag
import app.motivation.model.Motivation
import app.motivation.model.ProductMotivationData
import app.network.cache.ProductRepository
import app.product.characteristics.Characteristic
import app.product.characteristics.CharacteristicType
import app.product.characteristics.CharacteristicValue
import app.productactions.ProductActions
import app.galmebex.GalmeBex
import app.screen.viewmodel.CompositionViewModel
import app.ui.components2.ErrorViewState
import badgesview.ProductBadgesView
import com.apollographql.apollo3.exception.ApolloNetworkException
import events.trackProductLoaded
import events.trackProductOpened
import footerview.ProductFooterView
import headerdata.ProductHeaderData
import hinterview.HinterContract
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import logging.Logger
import motivationview.ProductMotivationView
import product.cart.ProductAddToCartData
import product.detail.ProductData
import product.payment.ProductPaymentOptionsData
import productdescription.ProductDescriptionData
import productheader.ProductHeaderViewData
import productsku.SolroZaData
import productsku.SelectedSku
import propertiesview.ProductPropertiesView
import recommendationsview.ProductRecommendationsView
import reviews.ui.ReviewsScreenListener
import reviewsview.ReviewsPageView
import sellerview.ProductSellerView
import shippingview.ProductShippingView
import shortinfo.ProductShortInfoData
import similarview.ProductSimilarView
import stockview.ProductStockView
import ui.render.ContentRenderer
import ui.render.ProductDataLoadedEvent
import ui.render.ProductPageEvent
import ui.view.CoroutineUtils

class ProductViewModel(
    private val productRepository: ProductRepository,
    val headerView: ProductHeaderViewData,
    private val galleryView: GalmeBex,
    val infoView: CartCallbacks,
    private val buttonView: HinterContract,
    private val pricePanel: ReviewsScreenListener,
    private val badgeView: ProductBadgesView,
    private val reviewsView: ReviewsPageView,
    private val motivationView: ProductMotivationView,
    private val propertiesView: ProductPropertiesView,
    private val sellerView: ProductSellerView,
    private val stockView: ProductStockView,
    private val recommendationsView: ProductRecommendationsView,
    private val similarView: ProductSimilarView,
    private val shippingView: ProductShippingView,
    private val footerView: ProductFooterView,
    private val cartAction: ProductActions,
    private val args: ProductScreenFragment.ScreenArgs,
    private val events2: ContentRenderer,
    private val connectivity: FeatureGate,
    dependencies: CompositionViewModel.Dependencies,
) : CompositionViewModel<ProductViewState, ProductAction>(dependencies) {
    /**
     * Stays null until a load succeeds; every later copy and update reads through it with safe
     * calls, so before that point they produce null.
     */
    private var state: ProductData? = null
    private val uiState = mutableStateOf<ErrorViewState?>(null)

    /**
     * Order here: the load starts, the open event is tracked right away without waiting for the
     * load, and then the action flow is collected for the life of the scope.
     */
    init {
        provideProductData()

        events2.events.trackProductOpened(ProductPageEvent(args.productId))

        scope.launch {
            eventsFlow.collect(StateCollector(this@ProductViewModel))
        }
    }

    /**
     * Also runs again on ProductAction.Dismiss, so the error is cleared and placeholders are shown
     * again before each new attempt.
     */
    private fun provideProductData() {
        scope.launch {
            try {
                uiState.value = null
                updateViews(isLoading = true)
                state = productRepository.load(
                    args.productId,
                    args.skuId,
                    args.characteristicIds,
                )
                // Refresh first so the views fed only from the loaded data are filled, then apply
                // the sku-dependent parts on top using the sku the server marked as selected.
                refreshViews()
                applyProductData(
                    zenbeTec = state?.zenbeTec?.selectedSku,
                    photo = args.photo,
                )
                state?.let { productData ->
                    events2.events.trackProductLoaded(
                        ProductDataLoadedEvent(args.productId, args.sourceId, productData)
                    )
                }
            } catch (ex: Exception) {
                // Any failure clears the views by passing null data, and the error state decides
                // the screen. Only ApolloNetworkException counts as no internet; everything else
                // is shown as a server error.
                Logger.e(ex)
                updateViews(isLoading = false)
                uiState.value = when (ex) {
                    is ApolloNetworkException -> ErrorViewState.NoInternetState()
                    else -> ErrorViewState.ServerErrorState()
                }
            }
        }
    }

    // While loading, the views get placeholder content; otherwise they are cleared.
    private fun updateViews(isLoading: Boolean) {
        // Placeholder values only fill the loading layout. The sell price falls back to 999 when
        // no price was passed in, and the cart block is left out entirely without one.
        val productData: ProductData? = if (isLoading) {
            ProductData(
                header = ProductHeaderData(
                    isFavourite = args.isFavorite,
                    photos = emptyList(),
                    badge = null,
                    ratings = emptyList(),
                    title = args.title ?: "",
                    rating = 0.0,
                    ratingsCount = 0,
                    sellersCount = 0,
                    photo = args.photo,
                    skuId = null,
                    sellPrice = null,
                    fullPrice = null,
                ),
                shortInfo = ProductShortInfoData(
                    title = args.title ?: CoroutineUtils.random(25),
                    rating = 5.0,
                    reviewsCount = 100,
                    soldCount = 1000,
                ),
                zenbeTec = SolroZaData(
                    selectedSku = null,
                    characteristics = listOf(
                        Characteristic(
                            id = 0,
                            name = CoroutineUtils.random(3),
                            options = (0 until 6).map {
                                CharacteristicValue(
                                    "",
                                    "",
                                    it,
                                    CharacteristicType.IMAGE,
                                    null,
                                    1,
                                )
                            }
                        )
                    ),
                    recommended = emptyList(),
                    heroProduct = null,
                ),
                hinter = null,
                paymentOptions = ProductPaymentOptionsData(
                    sellPrice = args.sellPrice?.let { (it * 1).toInt() } ?: 999,
                    fullPrice = args.fullPrice?.let { (it * 1).toInt() },
                ),
                badges = null,
                reviews = null,
                description = ProductDescriptionData(
                    CoroutineUtils.random(300),
                    CoroutineUtils.random(10),
                ),
                motivation = ProductMotivationData(
                    availableAmount = 0,
                    motivations = listOf(
                        Motivation(
                            title = CoroutineUtils.random(10),
                            text = CoroutineUtils.random(15),
                        ),
                        Motivation(
                            title = CoroutineUtils.random(10),
                            text = CoroutineUtils.random(20),
                        )
                    )
                ),
                characteristics = null,
                stock = null,
                recommendations = null,
                similar = null,
                shipping = null,
                footer = null,
                addToCart = args.sellPrice?.let { sellPrice ->
                    ProductAddToCartData(
                        isSelected = 0,
                        sellPrice = (sellPrice * 1).toInt(),
                        basePrice = args.fullPrice?.let { it * 1 }?.toInt(),
                        percentDiscount = 0.0,
                        addedToFavorites = args.isFavorite,
                        addedToCart = 0,
                        quantity = 0,
                        quantityType = 1,
                        skuId = 1,
                        availableAmount = 1,
                    )
                },
            )
        } else {
            null
        }

        // The header shows its loading state only when no photo was passed in, so a known photo is
        // shown at once instead of a placeholder.
        headerView.update(productData?.header, isLoading && args.photo == null)
        infoView.update(productData?.zenbeTec, isLoading)
        galleryView.update(productData?.shortInfo, isLoading)
        pricePanel.update(productData?.paymentOptions, isLoading)
        motivationView.update(productData?.motivation, isLoading)
        sellerView.update(productData?.description, isLoading)
        cartAction.update(productData?.addToCart)
    }

    /**
     * Only views that do not depend on the chosen sku are filled here; header, price, badges,
     * reviews, motivation, properties and cart are left to applyProductData.
     */
    private fun refreshViews() {
        galleryView.update(state?.shortInfo, false)
        infoView.update(state?.zenbeTec, false)
        sellerView.update(state?.description, false)
        stockView.update(state?.stock)
        recommendationsView.update(state?.recommendations)
        similarView.update(state?.similar)
        shippingView.update(state?.shipping)
        footerView.update(state?.footer)
    }

    @Composable
    override fun viewState(): ProductViewState {
        val zenbeTec = infoView.selectedSku()
        val skuFromState = state?.zenbeTec?.selectedSku
        // The selection lives in infoView. When it differs from the one in state, the
        // sku-dependent views are rebuilt. Passing a null photo here replaces the header photo
        // with null.
        if (state != null && skuFromState != zenbeTec) {
            applyProductData(zenbeTec, null)
        }
        // Writes the current selection back into state so the next recomposition sees no
        // difference and does not apply the data again. While state is null this stays null.
        state = state?.copy(
            zenbeTec = state?.zenbeTec?.copy(
                selectedSku = zenbeTec
            )
        )
        return ProductViewState(
            error = uiState.value,
            header = headerView,
            gallery = galleryView,
            info = infoView,
            hinter = buttonView,
            price = pricePanel,
            badges = badgeView,
            reviews = reviewsView,
            motivation = motivationView,
            properties = propertiesView,
            seller = sellerView,
            stock = stockView,
            recommendations = recommendationsView,
            similar = similarView,
            shipping = shippingView,
            footer = footerView,
            addToCart = cartAction,
            isOrderNewPdpEnabled = connectivity.isOrderNewPdpEnabled(),
            isLoadMoreVisible = cartAction.isLoadMoreVisible(),
            isNewPdpCharacteristicsEnabled = connectivity.flags.isEnabled(NewPdpCharacteristicsFlag()),
        )
    }

    /**
     * A null sku keeps the loaded values in most places, but some fields are overwritten anyway:
     * header skuId and prices, badge delivery and pickUp, and cart skuId all become null.
     */
    fun applyProductData(zenbeTec: SelectedSku?, photo: String?) {
        val sku = zenbeTec?.sku

        val title = state?.header?.let { header ->
            header.copy(
                photos = sku?.photos ?: header.photos,
                badge = sku?.badge ?: header.badge,
                ratings = sku?.ratings ?: header.ratings,
                photo = photo,
                skuId = sku?.id,
                sellPrice = sku?.sellPrice,
                fullPrice = sku?.fullPrice,
            )
        }
        headerView.update(title, false)

        val hinter = state?.hinter?.let { hinter ->
            hinter.copy(
                photo = zenbeTec?.sku?.photos?.firstOrNull() ?: hinter.photo,
                title = zenbeTec?.sku?.title ?: hinter.title,
                characteristicValues = zenbeTec?.values?.map { it.value } ?: emptyList(),
            )
        }
        buttonView.update(hinter)

        // sellPrice falls back to the loaded price. fullPrice is taken from the sku whenever one
        // exists, even when it is null, so a sku without a full price clears it.
        val pricePanelData = state?.paymentOptions?.let { price ->
            price.copy(
                sellPrice = sku?.sellPrice ?: price.sellPrice,
                fullPrice = if (sku != null) sku.fullPrice else price.fullPrice,
            )
        }
        pricePanel.update(pricePanelData, false)

        val badges = state?.badges?.copy(
            delivery = sku?.delivery,
            pickUp = sku?.pickUp,
        )
        badgeView.update(badges)

        val reviews = state?.reviews?.let { reviews ->
            reviews.copy(
                skuId = sku?.id ?: reviews.skuId,
                items = sku?.reviews ?: reviews.items,
            )
        }
        reviewsView.update(reviews)

        val motivation = state?.motivation?.let { motivation ->
            motivation.copy(availableAmount = sku?.availableAmount ?: motivation.availableAmount)
        }
        motivationView.update(motivation, false)

        val specs = state?.characteristics?.let { characteristics ->
            characteristics.copy(properties = sku?.properties ?: characteristics.properties)
        }
        propertiesView.update(specs)

        // Sku-specific cart data is only applied once the sku selection is complete.
        val addToCart = state?.addToCart?.let { addToCart ->
            val selectedSku = if (zenbeTec?.isComplete == true) zenbeTec.sku else null
            addToCart.copy(
                sellPrice = selectedSku?.sellPrice ?: addToCart.sellPrice,
                basePrice = if (selectedSku != null) selectedSku.fullPrice else addToCart.basePrice,
                skuId = selectedSku?.id,
                availableAmount = selectedSku?.availableAmount ?: 0,
                photo = selectedSku?.photos?.firstOrNull(),
                title = selectedSku?.title,
                characteristicValues = selectedSku?.characteristicValues?.map { it.value },
            )
        }
        cartAction.update(addToCart)
    }

    private inner class StateCollector(
        private val viewModel: ProductViewModel
    ) : FlowCollector<ProductAction> {
        /**
         * Click is passed to both infoView and cartAction. Dismiss retries the load. All other
         * actions are ignored here.
         */
        override suspend fun emit(value: ProductAction) {
            when (value) {
                ProductAction.Click -> {
                    viewModel.infoView.onClick()
                    viewModel.cartAction.onClick()
                }
                ProductAction.Dismiss -> viewModel.provideProductData()
                else -> Unit
            }
        }
    }
}
