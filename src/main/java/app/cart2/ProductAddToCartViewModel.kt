/*
 * Drives an add-to-cart control for one product. The init block loads the product data, and user
 * actions change either a local amount or the cart itself. createViewState folds the Compose state
 * holders into one snapshot on each composition. Cart writes go through launchCoroutine, which
 * sets loading, runs the use case and re-reads the amount the cart holds for the SKU.
 */
package app.cart2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import app.auth.bridge.SubscriptionNavigator
import app.auth.bridge.VoidAction2
import app.cart.model2.CartItem
import app.cart7.AddItemToCart
import app.cart7.ChangeItemAmountInCart
import app.cart7.GetCartAmountForSku
import app.cart7.ItemAmountUpdater
import app.feature.flags.FeatureGate
import app.format.toPriceLabel
import app.screen.viewmodel.CompositionViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import product.card.ProductCardPresenterImpl
import product.card.ProductCardPresenterImpl.ProductCardTab
import product.card.args.ProductCardNavigation.ProductCardArgs
import product.card.di.ProductCardShowAction
import product.cart.ProductAddToCartData
import quick.cart.GetAddToCartAction
import quick.cart.result.AddToCartResult

class ProductAddToCartViewModel(
    internal val addToCartUseCase: AddItemToCart,
    internal val stockInteractor: ChangeItemAmountInCart,
    private val amountInteractor: GetCartAmountForSku,
    private val saveAmountUseCase: ItemAmountUpdater,
    private val addToCartRepository: GetAddToCartAction,
    private val onOpenIxteRel: ProductCardShowAction,
    internal val tracker: SubscriptionNavigator,
    internal val resourceProvider: ProductCardPresenterImpl,
    internal val router: VoidAction2,
    internal val args: ProductCardArgs,
    internal val networkStatus: FeatureGate,
    dependencies: CompositionViewModel.Dependencies,
) : CompositionViewModel<ProductAddToCartViewState, ProductAddToCartEvent>(dependencies) {

    /**
     * Stays null until the init coroutine fills it. While it is null, cart actions return early
     * and the view state shows empty prices and a zero available amount.
     */
    internal val productState = mutableStateOf<ProductAddToCartData?>(null)
    /**
     * The amount shown in the control. Focused increments stay local until saveAmount, and every
     * cart write through launchCoroutine overwrites it with the cart's count.
     */
    private val amountState = mutableStateOf(0)
    internal val isFocusedState = mutableStateOf(false)
    private val loadingState = mutableStateOf(false)
    internal val isLoadingErrorState = mutableStateOf(false)
    internal val isMaxAmountErrorState = mutableStateOf(false)
    internal val isSubscriptionSuccessState = mutableStateOf(false)
    internal val isScrollToTopNeededState = mutableStateOf(false)
    internal val isSelectCharacteristicsErrorState = mutableStateOf(false)

    internal val exceptionHandler: CoroutineExceptionHandler = ExceptionHandler(this)

    init {
        // Launched without exceptionHandler, so a failure here is not routed through
        // ExceptionHandler and productState stays null.
        scope.launch { productState.value = resourceProvider.getAddToCartData(args.productId) }
    }

    /**
     * finalPrice is sellPrice times the amount, or the bare sellPrice at amount 0: sellPrice 250
     * gives 750 at amount 3 and 250 at amount 0. hintPrice keeps fullPrice only if it differs from
     * sellPrice or more than one unit is chosen, and above one unit it shows sellPrice instead.
     * With full 300 and sell 250, amount 1 shows 300 and amount 2 shows 250. Equal prices at
     * amount 1 show an empty hint.
     */
    @Composable
    override fun createViewState() = ProductAddToCartViewState(
        finalPrice = getProduct()?.sellPrice
            ?.let { if (getAmount() != 0) it * getAmount() else it }
            ?.toPriceLabel()
            .orEmpty(),
        hintPrice = getProduct()?.fullPrice
            .takeIf { it != getProduct()?.sellPrice || getAmount() > 1 }
            .let { if (getAmount() > 1) getProduct()?.sellPrice else it }
            ?.toPriceLabel()
            .orEmpty(),
        availableAmount = getProduct()?.availableAmount ?: 0,
        amount = getAmount(),
        // Without a selected SKU the total stock of the product decides availability
        isAvailable = if (getProduct()?.skuId == null) getProduct()?.totalAvailableAmount != 0
        else getProduct()?.availableAmount != 0,
        isFocused = isFocusedState.value,
        isLoading = loadingState.value,
        isLoadingError = isLoadingErrorState.value,
        isMaxAmountError = isMaxAmountErrorState.value,
        isSubscriptionSuccess = isSubscriptionSuccessState.value,
        priceForItem = (getProduct()?.sellPrice ?: 0).toLong(),
        isClassicDesign = networkStatus.isOrderNewPdpEnabled(),
        isScrollToTopNeeded = isScrollToTopNeededState.value,
        isSelectCharacteristicsError = isSelectCharacteristicsErrorState.value
    )

    fun getAmount() = amountState.value

    fun getProduct() = productState.value

    /**
     * A function object that only raises the subscription-success flag, which the next view state
     * picks up.
     */
    inner class SubscriptionSuccessLambda : () -> Unit {

        override fun invoke() {
            isSubscriptionSuccessState.value = true
        }

    }

    fun onAmountIncrement() {
        // Compares against availableAmount from the last built view state, which is 0 before the
        // product loads, so at amount 0 the error is raised then. With 5 available and 5 chosen
        // the error is raised too, and the amount stays unchanged.
        if (getAmount() == viewState.value.availableAmount)
            isMaxAmountErrorState.value = true
        else {
            // While the input is focused, only the local amount grows. Otherwise the cart itself
            // is incremented and the amount is re-read from it.
            when (isFocusedState.value) {
                true -> setAmount(getAmount() + 1)
                false -> launchCoroutine { stockInteractor.increaseAmount(item = it) }
            }
        }
    }

    fun setLoading(value: Boolean) {
        loadingState.value = value
    }

    fun setAmount(newAmount: Int) {
        amountState.value = newAmount
    }

    internal fun launchCoroutine(action: suspend (CartItem) -> Unit) {
        // Does nothing until the product is loaded and has a selected SKU.
        val safeProduct = getProduct() ?: return
        val safeSkuId = safeProduct.skuId ?: return
        scope.launch(exceptionHandler) {
            // If action or the amount lookup throws, the remaining steps are skipped and
            // ExceptionHandler clears loading instead.
            setLoading(true)
            action(safeProduct.toCartItem(skuId = safeSkuId, productId = args.productId))
            setAmount(amountInteractor.getCartAmountForSku(safeSkuId))
            setLoading(false)
        }
    }

    fun provideIxteRel(skuId: Long) {
        scope.launch(exceptionHandler) {
            // Added refreshes the amount in its own coroutine, so loading may be cleared before
            // that refresh finishes.
            setLoading(true).let {
                // Any result other than OpenIxteRel or Added throws. The handler then logs it
                // and clears loading.
                when (val action = addToCartRepository.invoke(skuId, ProductCardTab.Product.value)) {
                    is AddToCartResult.OpenIxteRel -> onOpenIxteRel.invoke(action.cartForQuickEdit)
                    is AddToCartResult.Added -> refreshAmountInCart(getProduct()?.skuId)
                    else -> error("Wrong AddToCart action received instead of OpenIxteRel")
                }.also { setLoading(false) }
            }
        }
    }

    /**
     * A null SKU resets the local amount to 0 without querying the cart.
     */
    private fun refreshAmountInCart(skuId: Int?) = scope.launch(exceptionHandler) {
        setAmount(if (skuId == null) 0 else amountInteractor.getCartAmountForSku(skuId))
    }

    /**
     * Writes the local amount to the cart for the selected SKU. launchCoroutine then replaces the
     * local amount with the count the cart reports.
     */
    fun saveAmount() = launchCoroutine { item ->
        saveAmountUseCase.setAmount(
            item = item,
            amount = getAmount(),
            tab = ProductCardTab.Product.value
        )
    }

}

// A single unit of the selected SKU, as the cart expects it
private fun ProductAddToCartData.toCartItem(skuId: Int, productId: Int) = CartItem(
    skuId,
    productId,
    1,
    photos?.map { CartItem.Photo(it, it) } ?: emptyList(),
    title ?: "",
    fullPrice?.let { it.toDouble() / 1 } ?: 0.0,
    sellPrice.toDouble() / 1,
    availableAmount,
    skuTitle ?: "",
    false,
    null,
    null
)
