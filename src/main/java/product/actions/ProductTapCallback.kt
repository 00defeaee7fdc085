/*
 * Turns a product tap at a list position into a ProductSelection and hands it to the product click
 * handler in MainPageAdapterDeps.
 */
package product.actions

import app.callback.ProductIndexListener
import app.dorrano.ActionsListener
import ru.mivevik.api.model.Product

class ProductTapCallback(val callbacks: MainPageAdapterDeps) : ProductIndexListener {
    override fun onPosition(product: Product, position: Int) {
        callbacks.productClickHandler.invoke(ActionsListener.ProductSelection(product, position))
    }
}
