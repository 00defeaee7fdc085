/*
 * Runs the view model's event loop: collect suspends while eventsFlow emits, turning each
 * CartEvent into state-flag changes, tracker or router calls, or coroutines launched in
 * viewModel.scope with exceptionHandler.
 */
package app.cart2

import app.product.card.ProductCardPresenterImpl.ProductCardTab
import app.product.card.ProductCardSetup
import events.sendWithSetup
import kotlinx.coroutines.launch

class InitCartCoroutine(
    private val viewModel: ProductAddToCartViewModel,
) {
	suspend operator fun invoke() {
		viewModel.eventsFlow.collect { event ->
			when (event) {
				is CartEvent.UpdateData -> {
					// The product is stored before the refresh starts; the refresh runs in its own
					// coroutine so collection continues, and gets a null skuId when data is null.
					viewModel.productState.value = event.data
					viewModel.scope.launch(
						context = viewModel.exceptionHandler,
						block = RefreshAmountInCartJob(
							cart = viewModel,
							skuId = event.data?.skuId
						)
					)
				}

				CartEvent.RefreshCart -> {
					viewModel.onAmountIncrement()
				}

				CartEvent.DecreaseAmount -> {
					// While the field is focused, only the local amount drops by one; otherwise
					// the stock for the product's sku changes by -1 on the Product tab.
					if (viewModel.isFocusedState.value) {
						viewModel.setAmount(viewModel.getAmount() - 1)
					} else {
						viewModel.launchCoroutine { product ->
							viewModel.stockInteractor.changeItemAmount(
								tab = ProductCardTab.Product.value,
								skuId = product.skuId,
								delta = -1
							)
						}
					}
				}

				is CartEvent.OnAmountChanged -> {
					// Empty or non-numeric text counts as 0; with availableAmount 5, input "8"
					// sets 5 and then raises the max-amount error via ShowSuccess.
					val amount = event.amount.toIntOrNull() ?: 0
					viewModel.setAmount(
						minOf(
							a = amount,
							b = viewModel.viewState.value.availableAmount,
						)
					)
					// The entered value, not the clamped one, decides whether the limit was exceeded
					if (amount > viewModel.viewState.value.availableAmount) {
						viewModel.onEvent(CartEvent.ShowSuccess)
					}
				}

				is CartEvent.OnAmountFocused -> {
					viewModel.isFocusedState.value = event.isFocused
				}

				CartEvent.IncreaseAmount -> viewModel.launchCoroutine(SaveAmountJob(viewModel))

				CartEvent.OnCheckoutClick -> {
					// The callback stores the subscription outcome, which HideError clears; the
					// sku list holds null when no product is set.
					viewModel.tracker.openSubscription(
						productId = viewModel.args.productId,
						amount = viewModel.args.amount,
						skuIds = listOf(viewModel.getProduct()?.skuId),
						onSuccess = { isSuccess ->
							viewModel.isSubscriptionSuccessState.value = isSuccess
						}
					)
					sendWithSetup(
						eventBus = viewModel.resourceProvider.eventBus,
						eventSetup = ProductCardSetup(amount = viewModel.args.amount)
					)
				}

				CartEvent.Dismiss -> {
					viewModel.isLoadingErrorState.value = false
					viewModel.isMaxAmountErrorState.value = false
					viewModel.isSelectCharacteristicsErrorState.value = false
				}

				CartEvent.HideError -> {
					viewModel.isSubscriptionSuccessState.value = false
				}

				CartEvent.AddToCartClick -> {
					// With a chosen sku the amount is incremented; online without one, the user is
					// scrolled up and shown the characteristics error; offline, a job runs for the
					// product id, or nothing happens if it is null.
					if (viewModel.getProduct()?.skuId != null) {
						viewModel.onAmountIncrement()
					} else if (viewModel.networkStatus.isConnected()) {
						viewModel.isScrollToTopNeededState.value = true
						viewModel.isSelectCharacteristicsErrorState.value = true
					} else {
						viewModel.getProduct()?.productId?.let { productId ->
							viewModel.scope.launch(
								context = viewModel.exceptionHandler,
								block = ProvideIxteRelJob(viewModel, productId)
							)
						}
					}
				}

				CartEvent.ShowSuccess -> {
					// Raises the max-amount error flag, which Dismiss clears.
					viewModel.isMaxAmountErrorState.value = true
				}

				CartEvent.DismissDialog -> {
					viewModel.isScrollToTopNeededState.value = false
				}

				CartEvent.OpenCart -> {
					viewModel.router()
				}
			}
		}
	}
}
