/*
 * User actions and data updates handled by the shop view model's event collector.
 */
package productshop.ui

import product.shop.ProductShopData

sealed interface ProductShopEvent {

    object OpenLinkEvent : ProductShopEvent

    object AddToCartEvent : ProductShopEvent

    data class UpdateData(val data: ProductShopData?) : ProductShopEvent
}
