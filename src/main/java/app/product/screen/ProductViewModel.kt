/*
 * Drives a product detail screen made of many separate view components. It loads the product
 * through productRepository, shows placeholder content while loading, and then pushes each section
 * of the loaded ProductData into its matching view. Loading starts from init and again on each
 * Dismiss action; a failure becomes an error state that content() reports. The loaded data is kept
 * in state. Whenever content() sees that the sku reported by infoView differs from the one
 * recorded in state, applyProductData merges that sku into the sku-dependent sections. Actions
 * from eventsFlow are collected in scope by StateCollector.
 */
package app.product.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import app.cart6.CartCallbacks
import app.feature.flags.FeatureGate
import app.feature.flags.NewPdpCharacteristicsFlag
import app.motivation.model.Motivation
import app.motivation.model.ProductMotivationData
import app.product.card.ProductCardContract
import app.product.characteristics.Characteristic
import app.product.characteristics.CharacteristicType
import app.product.characteristics.CharacteristicValue
import app.product.specific.ProductDescriptionSpecific
import app.productactions.ProductActions
import app.productdescription.ProductDescriptionContent
import app.galmebex.GalmeBex
import app.pelvoza.ScopedContent
import app.screen.viewmodel.CompositionViewModel
import app.ui.components2.ErrorViewState
import app.ui.status.ProductBadgesComponent
import com.apollographql.apollo3.exception.ApolloNetworkException
import compose.callback.ComposeCallback
import domain.GetProductData
import events.ProductDataLoadedEvent
import events.ProductPageEvent
import events.trackProductLoaded
import events.trackProductOpened
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import logging.Logger
import product.cart.ProductAddToCartData
import product.detail.ProductData
import product.header.ProductHeaderData
import product.header.api.ProductHeaderScreenContract
import product.price.ReviewsEvent
import product.shortinfo.ProductShortInfoData
import productdescription.ProductDescriptionData
import productrepository.EventTargetHandler
import productshop.ui.ProductShopContract
import productsku.SolroZaData
import productsku.SelectedSku
import reviews.component.ReviewsComponent
import reviews.ui.ReviewsScreenListener
import ui.hinter.contract.HinterContract
import ui.paymentoptions.contract.PaymentOptionsContract
import ui.render.ContentRenderer
import ui.view.CoroutineUtils

/**
 * The view model only feeds data into these view components, and content() hands the same
 * instances to ProductViewState on every composition.
 */
class ProductViewModel(
    private val productRepository: GetProductData,
    val headerView: ProductHeaderScreenContract,
    private val galleryView: GalmeBex,
    val infoView: CartCallbacks,
    private val buttonView: HinterContract,
    private val pricePanel: ReviewsScreenListener,
    private val badgeView: ProductBadgesComponent,
    private val reviewsView: PaymentOptionsContract,
    private val motivationView: ComposeCallback,
    private val propertiesView: ScopedContent,
    private val sellerView: ProductDescriptionContent,
    private val stockView: ProductDescriptionSpecific,
    private val recommendationsView: ProductActions,
    private val similarView: ProductShopContract,
    private val shippingView: ReviewsComponent,
    private val footerView: ContentRenderer,
    private val cartAction: ProductCardContract,
    private val args: ProductScreenFragment.Args,
    private val events2: EventTargetHandler,
    private val connectivity: FeatureGate,
    dependencies: CompositionViewModel.Dependencies,
) : CompositionViewModel<ProductViewState, ProductAction>(dependencies) {
    /**
     * Holds the last loaded product and stays null until a repository call succeeds. content()
     * rewrites its selected sku so that later compositions can detect a change. As a plain var it
     * is not Compose state, so writing it does not by itself trigger recomposition.
     */
    private var state: ProductData? = null
    /**
     * Holds the error shown by the screen, where null means no error. It is reset at the start of
     * each load, so a retry hides the previous error while the placeholders show.
     */
    private val uiState = mutableStateOf<ErrorViewState?>(null)

    init {
        provideProductData()

        events2.events.trackProductOpened(ProductPageEvent(args.productId))

        scope.launch {
            eventsFlow.collect(StateCollector(this@ProductViewModel))
        }
    }

    private fun provideProductData() {
        // The steps must stay in this order: placeholders first, then the sku-independent sections
        // from refreshViews, then applyProductData for the sku-dependent ones, which reads the
        // state assigned just before.
        scope.launch {
            try {
                uiState.value = null
                updateViews(isLoading = true)
                // The repository call suspends. If it throws, state keeps its previous value (null
                // on the first load) and the catch block runs.
                state = productRepository(
                    args.productId,
                    args.skuId,
                    args.characteristicIds,
                )
                refreshViews()
                // This passes the sku already selected in the loaded data together with the photo
                // from args. Later sku changes made through content() pass null for the photo
                // instead.
                applyProductData(
                    zenbeTec = state?.zenbeTec?.selectedSku,
                    photo = args.photo,
                )
                // The loaded event is tracked only after all the views have been updated, and is
                // skipped when state is null.
                state?.let { productData ->
                    events2.events.trackProductLoaded(
                        ProductDataLoadedEvent(args.productId, args.skuId, productData)
                    )
                }
            } catch (ex: Exception) {
                // Any failure clears the views that take null data, and the error state decides
                // the screen. Only ApolloNetworkException counts as no internet; everything else
                // is shown as a server error.
                Logger.e(ex)
                // With isLoading false, updateViews passes null to the header, description and
                // cart views. The short info, sku, price and motivation views are not called at
                // all, so they keep their placeholder content.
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
        // The placeholder values come from the args the screen was opened with (title, photo,
        // prices, favorite flag). Where args have nothing, fixed numbers or CoroutineUtils.random
        // text are used.
        val productData: ProductData? = if (isLoading) {
            // Without args.sellPrice, the placeholder price is 999 and addToCart is null, so the
            // cart gets no placeholder.
            ProductData(
                header = ProductHeaderData(
                    isFavorite = args.isFavorite,
                    photoUrls = emptyList(),
                    videoId = null,
                    photo360Urls = emptyList(),
                    title = args.title ?: "",
                    rating = 0.0,
                    reviewsAmount = 0,
                    ordersAmount = 0,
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
                    categoryId = null,
                    characteristics = listOf(
                        Characteristic(
                            id = 0,
                            title = CoroutineUtils.random(3),
                            values = (0 until 6).map {
                                // Builds six placeholder values of CharacteristicType.IMAGE,
                                // passing the loop index 0 to 5 as the third argument.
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
                    skuList = emptyList(),
                    selectedSku = null,
                ),
                hinter = null,
                price = ReviewsEvent(
                    sellPrice = args.sellPrice?.let { (it * 1).toInt() } ?: 999,
                    fullPrice = args.fullPrice?.let { (it * 1).toInt() },
                ),
                badges = null,
                paymentOptions = null,
                description = ProductDescriptionData(
                    CoroutineUtils.random(300),
                    CoroutineUtils.random(10),
                ),
                motivation = ProductMotivationData(
                    availableAmount = 0,
                    motivations = listOf(
                        Motivation(
                            image = CoroutineUtils.random(10),
                            text = CoroutineUtils.random(15),
                        ),
                        Motivation(
                            image = CoroutineUtils.random(10),
                            text = CoroutineUtils.random(20),
                        )
                    )
                ),
                characteristics = null,
                descriptionSpecific = null,
                related = null,
                shop = null,
                reviews = null,
                recommendations = null,
                addToCart = args.sellPrice?.let { sellPrice ->
                    ProductAddToCartData(
                        id = 0,
                        sellPrice = (sellPrice * 1).toInt(),
                        fullPrice = args.fullPrice?.let { it * 1 }?.toInt(),
                        rating = 0.0,
                        isFavorite = args.isFavorite,
                        reviewsAmount = 0,
                        ordersAmount = 0,
                        totalAvailableAmount = 1,
                        skuId = 1,
                        availableAmount = 1,
                    )
                },
            )
        } else {
            // When not loading there is nothing to show, so every call below that accepts null
            // data clears its view.
            null
        }

        // The second argument is true only while loading without args.photo. For example, a screen
        // opened with a photo passes false even during loading.
        headerView.sendUpdate(productData?.header, isLoading && args.photo == null)
        // These let-guarded calls are skipped when productData is null, so these four views are
        // never cleared here.
        productData?.zenbeTec?.let { infoView.setItemSelected(it, isLoading) }
        productData?.shortInfo?.let { galleryView.Bind(it, isLoading) }
        productData?.price?.let { pricePanel.handleEvent(it, isLoading) }
        productData?.motivation?.let { motivationView.onToggle(it, isLoading) }
        sellerView.updateData(productData?.description, isLoading)
        // The cart gets no loading flag; its placeholder exists only when args.sellPrice is set.
        cartAction.updateData(productData?.addToCart)
    }

    /**
     * Only views that do not depend on the chosen sku are filled here; header, hinter, price,
     * badges, payment options, motivation, properties and cart are left to applyProductData.
     */
    private fun refreshViews() {
        // Every call passes false as the loading flag, replacing the placeholders from
        // updateViews. The short info and sku views are let-guarded, so a missing section keeps
        // its placeholder; description and the later views take null and are cleared.
        state?.shortInfo?.let { galleryView.Bind(it, false) }
        state?.zenbeTec?.let { infoView.setItemSelected(it, false) }
        sellerView.updateData(state?.description, false)
        stockView.updateData(state?.descriptionSpecific)
        state?.related?.let { recommendationsView.Bind(it) }
        similarView.dispatch(state?.shop)
        shippingView.sendUpdate(state?.reviews)
        footerView.bind(state?.recommendations)
    }

    @Composable
    override fun content(): ProductViewState {
        // Reads the sku currently chosen in infoView on each composition.
        val zenbeTec = infoView.getCartState()
        val skuFromState = state?.zenbeTec?.selectedSku
        // Reapplies only when data is loaded and the choice has changed. The photo is null here,
        // so the header photo from args is dropped after the first sku change.
        if (state != null && skuFromState != zenbeTec) {
            applyProductData(zenbeTec, null)
        }
        // Records the choice so the next composition compares against it. While state is null, the
        // copy yields null and nothing is stored.
        state = state?.copy(
            zenbeTec = state?.zenbeTec?.copy(
                selectedSku = zenbeTec
            )
        )
        // The same view instances are returned on every call. Only loadingError and the three
        // flags are read fresh, with isScrollToTopNeeded mirroring cartAction.isAdding().
        return ProductViewState(
            loadingError = uiState.value,
            header = headerView,
            shortInfo = galleryView,
            zenbeTec = infoView,
            hinter = buttonView,
            price = pricePanel,
            badges = badgeView,
            paymentOptions = reviewsView,
            motivation = motivationView,
            characteristics = propertiesView,
            description = sellerView,
            descriptionSpecific = stockView,
            related = recommendationsView,
            shop = similarView,
            reviews = shippingView,
            recommendations = footerView,
            addToCart = cartAction,
            isClassicDesign = connectivity.isOrderNewPdpEnabled(),
            isScrollToTopNeeded = cartAction.isAdding(),
            isCharacteristicsShown = connectivity.flags.isEnabled(NewPdpCharacteristicsFlag()),
        )
    }

    /**
     * Merges the chosen sku into each sku-dependent section of state and pushes the result to its
     * view. A null sku or null sku field mostly falls back to the loaded value, but some fields
     * are replaced outright. When state is null, every section is null.
     */
    fun applyProductData(zenbeTec: SelectedSku?, photo: String?) {
        val sku = zenbeTec?.sku

        // Media fall back to the header's own values. skuId and both prices, however, come
        // straight from the sku, so they become null when no sku is selected.
        val title = state?.header?.let { header ->
            header.copy(
                photoUrls = sku?.photos ?: header.photoUrls,
                videoId = sku?.videoUrl ?: header.videoId,
                photo360Urls = sku?.photo360List ?: header.photo360Urls,
                photo = photo,
                skuId = sku?.id,
                sellPrice = sku?.sellPrice,
                fullPrice = sku?.fullPrice,
            )
        }
        // This is called even when state is null, in which case it passes a null header.
        headerView.sendUpdate(title, false)

        // seltaTo becomes an empty list when no sku or characteristics are selected, rather than
        // keeping the loaded value.
        val hinter = state?.hinter?.let { hinter ->
            hinter.copy(
                productPhoto = zenbeTec?.sku?.photos?.firstOrNull() ?: hinter.productPhoto,
                productTitle = zenbeTec?.sku?.title ?: hinter.productTitle,
                seltaTo = zenbeTec?.selectedCharacteristics?.map { it.value } ?: emptyList(),
            )
        }
        buttonView.updateData(hinter)

        // A present sku sets fullPrice even when its value is null. For example, loaded prices
        // 700/900 with a sku of 500/null show 500 and no full price; with no sku the prices stay
        // 700/900.
        val pricePanelData = state?.price?.let { price ->
            price.copy(
                sellPrice = sku?.sellPrice ?: price.sellPrice,
                fullPrice = if (sku != null) sku.fullPrice else price.fullPrice,
            )
        }
        pricePanelData?.let { pricePanel.handleEvent(it, false) }

        // The discount badge and timer always come from the sku, so both are null when no sku is
        // selected.
        val badges = state?.badges?.copy(
            discountBadge = sku?.discountBadge,
            discountTimer = sku?.discountTimer,
        )
        badgeView.updateData(badges)

        // The sku id and payment options fall back to the loaded values when the sku lacks them.
        val reviews = state?.paymentOptions?.let { reviews ->
            reviews.copy(
                skuId = sku?.id ?: reviews.skuId,
                options = sku?.paymentOptions ?: reviews.options,
            )
        }
        reviewsView.updateData(reviews)

        val motivation = state?.motivation?.let { motivation ->
            motivation.copy(availableAmount = sku?.availableAmount ?: motivation.availableAmount)
        }
        // The price, motivation and properties views are updated only when their section exists.
        // The header, hinter, badges, payment options and cart views, by contrast, also receive
        // null.
        motivation?.let { motivationView.onToggle(it, false) }

        val specs = state?.characteristics?.let { characteristics ->
            characteristics.copy(properties = sku?.characteristicProperties ?: characteristics.properties)
        }
        specs?.let { propertiesView.bindScope(it) }

        // Sku-specific cart data is only applied once the sku selection is complete.
        val addToCart = state?.addToCart?.let { addToCart ->
            val selectedSku = if (zenbeTec?.isFullySelected == true) zenbeTec.sku else null
            addToCart.copy(
                sellPrice = selectedSku?.sellPrice ?: addToCart.sellPrice,
                fullPrice = if (selectedSku != null) selectedSku.fullPrice else addToCart.fullPrice,
                skuId = selectedSku?.id,
                availableAmount = selectedSku?.availableAmount ?: 0,
                photo = selectedSku?.photos?.firstOrNull(),
                productTitle = selectedSku?.title,
                characteristics = selectedSku?.characteristicValues?.map { it.value },
            )
        }
        cartAction.updateData(addToCart)
    }

    /**
     * Handles the screen actions collected from eventsFlow, calling the view model through an
     * explicit reference.
     */
    private inner class StateCollector(
        private val viewModel: ProductViewModel
    ) : FlowCollector<ProductAction> {
        override suspend fun emit(value: ProductAction) {
            when (value) {
                // Click refreshes infoView and then dismisses the cart dialog.
                ProductAction.Click -> {
                    viewModel.infoView.onRefresh()
                    viewModel.cartAction.dismissDialog()
                }
                // Dismiss runs the full load again: it clears the error, shows the placeholders,
                // fetches the data and refills the views. Any other action is ignored.
                ProductAction.Dismiss -> viewModel.provideProductData()
                else -> Unit
            }
        }
    }
}
