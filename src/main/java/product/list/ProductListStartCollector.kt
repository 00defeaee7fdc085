/*
 * Turns product-list events into view-model work. start collects the view model's event flow and,
 * for each event, appends items, toggles favorites, runs the cart or details path through
 * handleAdultConfirmation, logs impressions or clears stored state. All state it reads and writes
 * lives on the view model or its cart interactor. Add to cart moves a card to LOADING and then to
 * a state chosen from the tracker's result.
 */
package product.list

import analytics5.AnalyticsEvent
import cart.AddToCartResult
import app.auth.bridge.ProductNavigator as ProductArgs
import cardmodel.ProductCardViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import product.card2.AddToCartState
import product.card2.ProductCardState
import timber.log.Timber
import uz.uzum.app.R

internal class ProductListStartCollector(
    private val viewModel: ProductListViewModel,
) {
    /**
     * Suspends for as long as eventsFlow is collected, and handles each event inside the collect
     * block in the order it arrives.
     */
    suspend fun start() {
        viewModel.eventsFlow.collect { event ->
            when (event) {
                is ProductListEvent.UpdateItems -> {
                    // Items are appended, not replaced: a list of 2 followed by a list of 3 leaves
                    // 5, and repeated cards are kept.
                    viewModel.items.value = viewModel.items.value + event.items
                }

                is ProductListEvent.ToggleFavorite -> viewModel.addToFavorites(event.card)
                is ProductListEvent.AddToCart -> {
                    // addToCart is passed to handleAdultConfirmation as a callback rather than
                    // called directly, and provideDetails is passed the same way below.
                    viewModel.handleAdultConfirmation(event.card) {
                        addToCart(event.card)
                    }
                }

                is ProductListEvent.OpenIxteRel -> {
                    viewModel.onIxteRelClick(event.card)
                    // ixteRelItem is cleared after the click is handled; the ChooseSku branch in
                    // addToCart is what sets it.
                    viewModel.ixteRelItem.value = null
                }

                is ProductListEvent.OpenDetails -> {
                    viewModel.handleAdultConfirmation(event.card) {
                        provideDetails(event.card)
                    }
                }

                is ProductListEvent.AdultConfirmed -> {
                    // The gate is told of the confirmation before handleAdultConfirmation runs
                    // again for the same card.
                    viewModel.adultGateFlow.onResult(true)
                    viewModel.handleAdultConfirmation(event.card) {
                        provideDetails(event.card)
                    }
                }

                is ProductListEvent.CardViewed -> logImpression(event.card, event.position)
                ProductListEvent.DismissError -> viewModel.adultConfirmationItem.value = null
                ProductListEvent.ShowNotice -> viewModel.showMessage(null)
            }
        }
    }

    private suspend fun addToCart(card: ProductCardState) {
        // The card shows LOADING while the tracker call runs, and each branch below replaces that
        // state.
        viewModel.updateItem(card, AddToCartState.LOADING)
        val result = try {
            // Any exception but a cancellation from the tracker is logged and treated as an Error
            // for the same product.
            viewModel.tracker.invoke(card.productId.toLong(), viewModel.args.pageType.value)
        } catch (e: CancellationException) {
            // Rethrown so a cancelled coroutine stops instead of being turned into an Error
            // result.
            throw e
        } catch (e: Exception) {
            Timber.e(e)
            AddToCartResult.Error(card.productId.toLong())
        }
        when (result) {
            is AddToCartResult.Error, is AddToCartResult.NoProduct -> {
                viewModel.showMessage(R.string.product_add_to_cart_error)
                viewModel.updateItem(card, AddToCartState.INITIAL)
            }

            is AddToCartResult.Added -> {
                viewModel.updateItem(card, AddToCartState.ADDED)
                // ADDED is held for 800 ms before the card goes back to INITIAL, and this handler
                // suspends for that time.
                delay(800L)
                viewModel.updateItem(card, AddToCartState.INITIAL)
            }

            is AddToCartResult.LimitReached -> {
                viewModel.showMessage(R.string.you_have_chosen_maximum_available_amount)
                // LimitReached and OutOfStock both leave the card at OUT_OF_STOCK; only the
                // message differs.
                viewModel.updateItem(card, AddToCartState.OUT_OF_STOCK)
            }

            is AddToCartResult.OutOfStock -> {
                viewModel.showMessage(R.string.out_of_stock)
                viewModel.updateItem(card, AddToCartState.OUT_OF_STOCK)
            }

            is AddToCartResult.ChooseSku -> {
                // The product to choose from is stored for OpenIxteRel, and the card goes back to
                // INITIAL with no message.
                viewModel.ixteRelItem.value = result.product
                viewModel.updateItem(card, AddToCartState.INITIAL)
            }
        }
    }

    private fun logImpression(card: ProductCardState, position: Int) {
        val pageType = viewModel.args.pageType
        // Blurred only for an adult card when adultGate() returns false.
        val isBlurred = card.isAdult && viewModel.adultGate() == false
        val analytics = viewModel.cartInteractor
        val listType = viewModel.args.listType
        val builder = AnalyticsEvent.Builder()
        builder.setName(ProductCardViewModel.EventName.Impression.value)
        builder.putString("page_type", pageType.value)
        builder.putString("product_list_type", listType.value)
        // putInt takes the value first and the key second, the reverse of putString.
        builder.putInt(listType.id, "plid")
        builder.putInt(card.productId, "product_id")
        builder.putInt(card.fullPrice, "full_price")
        builder.putInt(card.sellPrice, "sell_price")
        builder.putBoolean("is_favorite", card.isFavorite)
        builder.properties["badges"] = card.badges.map { it.id }
        builder.putBoolean("is_blurred", isBlurred)
        builder.putInt(position, "position")
        val impression = builder.build()
        // Each distinct impression is sent only once.
        if (!analytics.sentEvents.contains(impression)) {
            // The sender gets the builder, while sentEvents keeps the built event.
            analytics.sender.onAction(builder)
            analytics.sentEvents.add(impression)
        }
    }

    private fun provideDetails(card: ProductCardState) {
        // Opens details through onAddToCart with the product id and a short summary. A missing
        // highImage becomes an empty string and prices become doubles, so a sellPrice of 1500 is
        // passed as 1500.0.
        viewModel.onAddToCart(
            card.productId,
            ProductArgs.ProductMinimalData(
                imageUrl = card.highImage.orEmpty(),
                title = card.title,
                sellPrice = card.sellPrice.toDouble(),
                fullPrice = card.fullPrice.toDouble(),
                isFavorite = card.isFavorite,
            )
        )
    }
}
