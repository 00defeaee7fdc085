package domain

import product.detail.ProductData

/**
 * Loads a product page's data; the sku is chosen by its id, else by the characteristic values.
 */
interface GetProductData {

    suspend operator fun invoke(
        productId: Int,
        skuId: Int?,
        characteristicIds: List<Int>,
    ): ProductData
}
