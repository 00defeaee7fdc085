package app.sku.ui

import skuitem.ProductSkuItem
import d0.f
import d0.k0_2

internal suspend fun availabilityNotifyCoroutine(
	notifyHandler: k0_2,
	state: ProductSkuItem
) {
	// Only the item's id reaches the handler.
	notifyHandler.f(state.id)
}
