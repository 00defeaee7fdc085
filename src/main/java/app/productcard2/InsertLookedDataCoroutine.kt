/*
 * Builds a LookedData snapshot of the current product from the view model and passes it to
 * deliveryDao().update. It then calls deleteAll on the same DAO. It does nothing when productData
 * is null.
 */
package app.productcard2

import app.model2.LookedData
import options.ProductOptionType as OptionType

class InsertLookedDataCoroutine(
    private val viewModel: ProductCardViewModel,
) {
    suspend operator fun invoke() {
        val cardData =
            viewModel.productData
                ?: return
        val skus = cardData.skuList
        // Picks the cheapest SKU among those with options, where a null price counts as 0.0, and
        // takes the monthly payment of its first UZUM_INSTALLMENT option. Any missing step gives
        // null. For example, SKUs priced 500.0 and 300.0 select the 300.0 one.
        val minSkuPaymentPerMonth: Int? =
            skus
                ?.filter { it.productOptionDtos.isNotEmpty() }
                ?.minByOrNull { it.fullPrice ?: 0.0 }
                ?.productOptionDtos
                ?.firstOrNull { it.type == OptionType.UZUM_INSTALLMENT }
                ?.paymentPerMonth
        // Missing fields default to an empty string or 0, and fullPrice comes from the first SKU
        // rather than the cheapest. paymentPerMonth uses -1 when there is no installment, and
        // hasVerticalPhoto is stored as the string "true" or "false".
        viewModel.database
            .deliveryDao()
            .update(
                LookedData(
                    id = 0L,
                    productId = viewModel.productId,
                    title = cardData.title ?: "",
                    sellPrice = viewModel.sellPrice.toDouble(),
                    fullPrice = skus?.firstOrNull()?.fullPrice ?: 0.0,
                    image = cardData.photos.firstOrNull()?.photo?.links?.high ?: "",
                    rating = cardData.rating ?: 0.0,
                    feedbackQuantity = cardData.reviewsAmount ?: 0,
                    orders = cardData.ordersAmount ?: 0,
                    paymentPerMonth = minSkuPaymentPerMonth ?: -1,
                    hasVerticalPhoto =
                        if (cardData.hasVerticalPhoto) {
                            "true"
                        } else {
                            "false"
                        },
                ),
            )

        viewModel.database
            .deliveryDao()
            .deleteAll()
    }
}
