package product.actions

import app.callback.ProductClickListener
import app.dorrano.ActionsListener
import mainpage.adapter.AdapterProductClickListener
import mainpage.adapter.AdapterProductSelectionHandler
import product.NullableBooleanProvider

class MainPageAdapterDeps(
    val isAgeConfirmed: NullableBooleanProvider,
    addToCartListener: AdapterProductClickListener,
    productClickHandler: AdapterProductSelectionHandler,
) {
    /**
     * Adapter-specific types are exposed as the general listener and selection function, so
     * callers treat this like MainPageCallbacks.
     */
    val addToCartListener: ProductClickListener = addToCartListener
    val productClickHandler: (ActionsListener.ProductSelection) -> Unit = productClickHandler
}
