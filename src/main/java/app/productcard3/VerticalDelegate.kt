/*
 * Creates and binds ProductCardView rows for an adapter delegate. Each created view gets click
 * handlers that first check adapterPosition and only log when it is NO_POSITION. A product click
 * reports the row's layout position. A favorite click notifies the listener, then rebuilds the
 * items with the toggled product and hands them to the adapter.
 */
package app.productcard3

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.callback.ProductClickListener
import app.callback.ProductIndexListener
import adapter.ViewDelegate
import logging.Logger
import ru.mivevik.api.model.Product

class VerticalDelegate(
    private val adultProvider: () -> Boolean,
    private val onProductClick: ProductIndexListener,
    private val onFavoriteListener: ProductClickListener
) : ViewDelegate() {

    override fun createView(context: Context): View {
        return ProductCardView(context).apply {
            onProductClick = { product ->
                if (adapterPosition(this) == RecyclerView.NO_POSITION) {
                    Logger.instance.log("adapterPosition is invalid and equal to RecyclerView.NO_POSITION in VerticalDelegate")
                } else {
                    // This is the layout position, which can differ from the adapter position
                    // while adapter updates are still pending.
                    this@VerticalDelegate.onProductClick.onPosition(product, (layoutParams as RecyclerView.LayoutParams).viewLayoutPosition)
                }
            }
            onFavoriteClick = { product ->
                if (adapterPosition(this) == RecyclerView.NO_POSITION) {
                    Logger.instance.log("adapterPosition is invalid and equal to RecyclerView.NO_POSITION in VerticalDelegate")
                } else {
                    onFavoriteListener.onClick(product)
                    var list = items
                    try {
                        @Suppress("UNCHECKED_CAST")
                        list = list.map {
                            if (it is Product && it.productId == product.productId) product else it
                        }
                    } catch (e: ClassCastException) {
                        // Items that are not products are passed on unchanged
                    }
                    adapter.setItems(list)
                }
            }
        }
    }

    override fun bindView(view: View, item: Any) {
        (view as ProductCardView).bind(item as Product, adultProvider.invoke())
    }
}
