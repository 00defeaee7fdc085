/*
 * Calls the extension `f` on the given `LazyListState`, passing the item's id.
 */
package app.sku.ui

import androidx.compose.foundation.lazy.LazyListState
import skuitem.ProductSkuItem
import d0.f

internal suspend fun availabilityNotifyCoroutine(
	notifyHandler: LazyListState,
	state: ProductSkuItem
) {
	notifyHandler.f(state.id)
}
