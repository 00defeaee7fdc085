/*
 * An immutable snapshot that the view model builds on each composition. Prices arrive as ready
 * labels, empty when unknown, and priceForItem carries the raw sell price, or 0 without a product.
 */
package app.cart2

internal data class ProductAddToCartViewState(
    val finalPrice: String,
    val hintPrice: String,
    val availableAmount: Int,
    val amount: Int,
    val isAvailable: Boolean,
    val isFocused: Boolean,
    val isLoading: Boolean,
    val isLoadingError: Boolean,
    val isMaxAmountError: Boolean,
    val isSubscriptionSuccess: Boolean,
    val priceForItem: Long,
    val isClassicDesign: Boolean,
    val isScrollToTopNeeded: Boolean,
    val isSelectCharacteristicsError: Boolean
)
