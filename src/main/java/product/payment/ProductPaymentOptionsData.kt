/*
 * Pairs an optional SKU id with its optional list of payment options.
 */
package product.payment

import payment.option.ProductSkuPaymentOption

public data class ProductPaymentOptionsData(
    val skuId: Int?,
    val options: List<ProductSkuPaymentOption>?,
)
