/*
 * Logs a product impression for the clicked cart row, converted to a SKU DTO; a position outside
 * the adapter's items does nothing.
 */
package app.cart

import android.view.View
import app.mapping.toSkuDto

class ItemClickHandler(private val fragment: CartFragment) : (View, Int) -> Unit {
    override fun invoke(view: View, position: Int) {
        fragment.adapter.items.getOrNull(position)?.let { item ->
            ProductImpressionEvent(fragment.viewModel, item.toSkuDto(), position).log()
        }
    }
}
