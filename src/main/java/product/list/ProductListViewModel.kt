/*
 * Holds a product list screen's cards as Compose state and builds a ProductListViewState from them
 * on each composition. A start collector launched in init feeds the events. content() reads the
 * observed id flow and rewrites matching cards through mapItems. Adult items are held back until
 * the gate reports true, and favorite failures are reported through messageId.
 */
package product.list

import app.auth.bridge.ProductNavigator
import app.listing.presentation.ListingRenderer
import app.model2.FavoriteData
import app.screen.viewmodel.CompositionViewModel
import logging.Logger
import kotlinx.coroutines.flow.Flow
import product.NullableBooleanProvider
import product.BooleanCallback
import product.card2.ProductCardState
import product.card2.AddToCartState
import product.card2.ProductType
import product.source.CartItemUpdater
import product.source.CartRepository
import productcard.di.MinimalDataLoader
import productcard.di.ProductCardActionHandler
import quick.cart.GetAddToCartAction
import cardmodel.ProductCardViewModel
import ru.mivevik.domain.product.ProductCardPayloadData
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.Composable
import kotlinx.coroutines.launch
import kotlinx.coroutines.CancellationException
import uz.uzum.app.R

internal class ProductListViewModel(
    cartRepository: CartRepository,
    minimalDataLoader: MinimalDataLoader,
    cardActionHandler: ProductCardActionHandler,
    private val favoritesRepository: CartItemUpdater,
    internal val tracker: GetAddToCartAction,
    internal val adultGate: NullableBooleanProvider,
    internal val adultGateFlow: BooleanCallback,
    internal val cartInteractor: ProductCardViewModel,
    internal val args: ListingRenderer.ListingArgs,
    dependencies: CompositionViewModel.Dependencies
) : CompositionViewModel<ProductListViewState, ProductListEvent>(dependencies) {
    /**
     * MinimalDataLoader and ProductCardActionHandler are function types here, so the injected
     * objects themselves serve as the callbacks.
     */
    val onAddToCart: (Int, ProductNavigator.ProductMinimalData) -> Unit = minimalDataLoader
    val onIxteRelClick: (ProductCardPayloadData) -> Unit = cardActionHandler
    internal val items = mutableStateOf(emptyList<ProductCardState>())
    /**
     * Ids observed from the cart repository; content() collects them starting from an empty list
     * until the first emission.
     */
    private val itemsFlow: Flow<List<Int>> = cartRepository.observeIds()
    internal val ixteRelItem = mutableStateOf<ProductCardPayloadData?>(null)
    /**
     * Holds a card whose action was held back by the adult gate; null means no confirmation is
     * pending.
     */
    internal val adultConfirmationItem = mutableStateOf<ProductCardState?>(null)
    /**
     * String resource of a message to show; null means none.
     */
    private val messageId = mutableStateOf<Int?>(null)

    init {
        // The cards come in through the events (setItems sends UpdateItems). Until then, items
        // stays empty and content() shows no cards.
        scope.launch { ProductListStartCollector(this@ProductListViewModel).start() }
    }

    @Composable
    override fun content(): ProductListViewState {
        val favoriteIds  by itemsFlow.collectAsState(emptyList())

        // Keep the favorite flags of the items in sync with the observed ids
        items.value.forEach { mapItems(FavoriteIdsMapper(favoriteIds), it) }

        return ProductListViewState(
            items = items.value,
            isAdultConfirmed = adultGate,
            adultConfirmationItem = adultConfirmationItem.value,
            ixteRelItem = ixteRelItem.value,
            messageId = messageId.value
        )
    }

    /**
     * Rebuilds the whole list, replacing every element whose productId equals productCard's with
     * mapper(element). With ids [1, 2] and productCard id 2 the result is [item1, mapper(item2)];
     * an id not in the list leaves the contents unchanged but still assigns a new list.
     */
    private fun mapItems(
        mapper: (ProductCardState) -> ProductCardState,
        productCard: ProductCardState
    ) {
        items.value = items.value.map {
            if (productCard.productId == it.productId) {
                mapper(it)
            } else {
                it
            }
        }
    }

    internal fun showMessage(stringResId: Int?) {
        messageId.value = stringResId
    }

    /**
     * Runs action unless the card is adult and adultGate() is not true. With isAdult true and
     * adultGate() returning null or false, the card goes into adultConfirmationItem and action is
     * skipped, not queued.
     */
    internal suspend fun handleAdultConfirmation(
        productCard: ProductCardState,
        action: suspend () -> Unit,
    ) {
        if (productCard.isAdult && adultGate() != true) {
            adultConfirmationItem.value = productCard
            return
        }
        action()
    }

    /**
     * Only cards with the same productId get the new AddToCartState.
     */
    internal fun updateItem(productCard: ProductCardState, status: AddToCartState) {
        val mapper = CardStatusMapper(status)
        mapItems(mapper, productCard)
    }
    /**
     * Passes the card's current isFavorite as selected, and sends fixed values for rating, order
     * count and the vertical photo field.
     */
    internal suspend fun addToFavorites(productCard: ProductCardState) {
        try {
            favoritesRepository.updateItem(
                selected = productCard.isFavorite,
                item = FavoriteData(
                    productId = productCard.productId,
                    title = productCard.title,
                    sellPrice = productCard.sellPrice.toDouble(),
                    fullPrice = productCard.fullPrice.toDouble(),
                    image = productCard.highImage.orEmpty(),
                    rating = 0.0,
                    ordersQuantity = 0,
                    hasVerticalPhoto = "",
                    charityCommission = null,
                ),
                source = ProductType.Product.value
            )
        } catch (ex: CancellationException) {
            // Cancellation is rethrown so the coroutine stops instead of showing an error message.
            throw ex
        } catch (ex: Exception) {
            // Any other failure is logged and surfaced through messageId rather than propagated.
            Logger.e(ex)
            showMessage(R.string.product_add_to_favorites_error)
        }
    }
}
