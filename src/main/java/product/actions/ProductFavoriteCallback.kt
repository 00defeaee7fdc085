/*
 * Wraps a product and its list position in a ProductSelection and passes it to selectProduct on
 * the main page actions.
 */
package product.actions

import app.callback.ProductIndexListener
import app.dorrano.ActionsListener
import ru.mivevik.api.model.Product

class ProductFavoriteCallback(
    val dependencies: MainPageDependencies,
) : ProductIndexListener {
    override fun onPosition(product: Product, position: Int) {
        dependencies.mainPageElementsActions.selectProduct(
            ActionsListener.ProductSelection(product, position)
        )
    }
}
