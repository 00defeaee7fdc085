/*
 * Holds the product header's state and turns incoming ProductHeaderEvent values into state
 * changes, navigation and analytics calls. A single collector started in init handles events one
 * at a time, and content() reads the same MutableState fields during composition to build a
 * ProductHeaderViewState, so each write triggers recomposition. Product data enters only through
 * UpdateData and is read back through currentProduct(). Until non-null data arrives, the refresh,
 * 360 photo, video and photo viewer handlers do nothing.
 */
package product.header

import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.analytics4.AnalyticsEventTracker
import app.analytics4.SendButtonClickEvent
import app.auth.bridge.ProductPhotoNavigator
import app.auth.bridge.VoidAction
import app.feature.flags.FeatureGate
import app.gatekeeper.reporting.GateKeeperReporter
import app.model2.toFavoriteData
import app.screen.viewmodel.CompositionViewModel
import app.ui.callback.SelectionListener
import analytics5.AnalyticsEvent
import events.sendWithSetup
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import product.header.ProductHeaderEvent.*
import product.header.api.ProductHeaderScreenContract
import product.source.CartItemUpdater
import stringlistener.StringListCallback

internal class ProductHeaderViewModel(
    private val selectionListener: SelectionListener,
    private val voidAction: VoidAction,
    private val photoPreloader: StringListCallback,
    private val favoriteInteractor: GateKeeperReporter,
    private val cartInteractor: ProductPhotoNavigator,
    private val favoriteRepository: CartItemUpdater,
    private val analytics: AnalyticsEventTracker,
    private val args: ProductHeaderScreenContract.ProductHeaderScreenArgs,
    private val authChecker: FeatureGate,
    dependencies: CompositionViewModel.Dependencies,
) : CompositionViewModel<ProductHeaderViewState, ProductHeaderEvent>(dependencies) {

    /**
     * productState is the current product, and photoUrls trails it by the fade delay in the
     * UpdateData handler; all of these are read by content().
     */
    private val productState: MutableState<ProductHeaderData?> = mutableStateOf(null)
    private val photoUrls: MutableState<List<String>?> = mutableStateOf(null)
    private val isPlaceholder: MutableState<Boolean> = mutableStateOf(false)
    private val isBottomSheetVisible: MutableState<Boolean> = mutableStateOf(false)
    private val isRefreshing: MutableState<Boolean> = mutableStateOf(false)
    private val isSharingVisible: MutableState<Boolean> = mutableStateOf(false)

    @Composable
    override fun content(): ProductHeaderViewState {
        // Starting at page 500 of 1000 lets the pager be swiped about 500 pages in either
        // direction.
        val pagerState = rememberPagerState(initialPage = 500, pageCount = { 1000 })
        // Every state read here happens during composition, so a change to any field rebuilds the
        // view state; without product data the title is empty, the flags are false and the photo
        // list is empty.
        return ProductHeaderViewState(
            pagerState = pagerState,
            isLoading = isPlaceholder.value,
            isErrorReceived = isBottomSheetVisible.value,
            isPhotosFaded = isRefreshing.value,
            isFirstPhotoLoaded = isSharingVisible.value,
            title = currentProduct()?.title ?: "",
            subtitle = currentProduct()?.subtitle,
            isFavorite = currentProduct()?.isFavorite == true,
            photos = photoUrls.value.orEmpty(),
            has360 = !currentProduct()?.photo360Urls.isNullOrEmpty(),
            hasVideo = currentProduct()?.videoId != null,
            isClassicDesign = authChecker.isOrderNewPdpEnabled(),
        )
    }

    init {
        // Events are handled strictly in order, and a handler that suspends holds back every later
        // event until it returns.
        scope.launch {
            eventsFlow.collect { event ->
                when (event) {
                    BackEvent -> {
                        voidAction.invoke()
                    }
                    // Runs inline in the collector, so repeated refresh events are processed one
                    // after another, each against the favorite flag stored by the previous one.
                    RefreshEvent -> provideFavorite()
                    CloseDialogEvent -> isBottomSheetVisible.value = false
                    OpenDialogEvent -> isSharingVisible.value = true
                    // The title is null when no product data has arrived yet.
                    ShowReviewsEvent -> selectionListener.onItemSelected(
                        args.productId,
                        currentProduct()?.title,
                    )
                    // Runs only when the product has at least one 360 photo url; the list goes to
                    // photoPreloader and a Photo360 media click is sent with the current sku id.
                    ShowPhotosEvent -> currentProduct()?.photo360Urls?.takeIf {
                        it.isNotEmpty()
                    }?.let {
                        photoPreloader.onResult(it)
                        val sendButtonClickEvent = SendButtonClickEvent(
                            mediaType = AnalyticsEventTracker.ProductMediaType.Photo360,
                            productId = args.productId,
                            skuId = currentProduct()?.skuId,
                        )
                        analytics.tracker.sendWithSetup(sendButtonClickEvent)
                    }
                    is UpdateData -> {
                        // The product and placeholder flag change at once, but the displayed photo
                        // list is swapped later in its own coroutine.
                        productState.value = event.data
                        isPlaceholder.value = event.isPlaceholder
                        // Launched separately so the 500 ms fade does not stall the event
                        // collector. For example, if the shown photos are [a, b] and the new
                        // product has [a, c], the lists differ, so isRefreshing is true for 500 ms
                        // and then photoUrls becomes [a, c]; equal lists skip the delay.
                        scope.launch {
                            if (currentProduct()?.photoUrls != photoUrls.value) {
                                isRefreshing.value = true
                                delay(500)
                                isRefreshing.value = false
                            }
                            // Read again after the delay, so if another UpdateData arrived
                            // meanwhile, the newest product's photos are the ones stored.
                            photoUrls.value = currentProduct()?.photoUrls
                        }
                    }
                    // A video click is reported and tracked only when the current product has a
                    // video id; otherwise the event is dropped.
                    ShowVideoEvent -> currentProduct()?.let {
                        if (it.videoId != null) {
                            favoriteInteractor.report(
                                productId = args.productId,
                                skuId = it.skuId,
                                videoId = it.videoId!!,
                            )
                            val sendButtonClickEvent = SendButtonClickEvent(
                                mediaType = AnalyticsEventTracker.ProductMediaType.Video,
                                productId = args.productId,
                                skuId = it.skuId,
                            )
                            analytics.tracker.sendWithSetup(sendButtonClickEvent)
                        }
                    }
                    is ShowPhoto -> {
                        val product = currentProduct()
                        // Opens the photo viewer at event.position, passed on without a range
                        // check; a null or empty photo list opens nothing.
                        product?.photoUrls?.takeIf { it.isNotEmpty() }?.let { photos ->
                            cartInteractor.openPhotos(
                                photos,
                                initialIndex = event.position,
                                AnalyticsEventTracker.PageType2.Product.value,
                                AnalyticsEventTracker.ObjectType.Product.value,
                                contentId = args.productId,
                                skuId = product.skuId,
                            )
                        }
                    }
                    is PhotoViewed -> {
                        // May be null before product data arrives, and it is still added to the
                        // event.
                        val skuId = currentProduct()?.skuId
                        val builder = AnalyticsEvent.Builder()
                        builder.setEventName(AnalyticsEventTracker.EventAction.MediaView.value)
                        builder.putString(
                            "page_type",
                            AnalyticsEventTracker.PageType2.Product.value
                        )
                        builder.putString(
                            "source_type",
                            AnalyticsEventTracker.ObjectType.Product.value
                        )
                        builder.putString(
                            "media_type",
                            AnalyticsEventTracker.ContentType.Photo.value
                        )
                        builder.putBoolean("is_full_screen", false)
                        builder.putInt(args.productId, "product_id")
                        builder.addInt("sku_id", skuId)
                        val analyticsEvent = builder.build()
                        // A media view is tracked only once per photo url
                        if (!analytics.trackedEvents.contains(Pair(event.url, analyticsEvent))) {
                            analytics.tracker.track(builder)
                            analytics.trackedEvents.add(Pair(event.url, analyticsEvent))
                        }
                    }
                }
            }
        }
    }

    /**
     * When called inside content(), this read subscribes composition to product changes; in event
     * handlers it just returns the latest value.
     */
    private fun currentProduct(): ProductHeaderData? {
        return productState.value
    }

    /**
     * Passes the current favorite flag and the product's favorite data to favoriteRepository, then
     * stores the returned flag in a copy of the product; returns at once when no product is
     * loaded.
     */
    private suspend fun provideFavorite() {
        val state = currentProduct() ?: return
        try {
            val isFavorite = favoriteRepository.updateItem(
                isFavorite = state.isFavorite,
                favoriteData = state.toFavoriteData(args.productId),
                AnalyticsEventTracker.PageType2.Product.value,
            )
            productState.value = state.copy(isFavorite = isFavorite)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            isBottomSheetVisible.value = true
        }
    }
}
