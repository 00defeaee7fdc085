/*
 * Decides how an add-to-cart tap proceeds: when the view model's canShowSuggestions check passes
 * for the product's adult flag, the add runs only from the adult dialog's onDone; otherwise it
 * runs at once.
 */
package productlist

import app.dialog.Dialogs
import app.callback.AddToCartListener
import ru.mivevik.api.model.Product
import ru.mivevik.feature.products.lists.presentation.view.component.AddToCartButton

class AddToCartHandler(private val fragment: ProductListFragment) : AddToCartListener {

    override fun onAddToCart(button: AddToCartButton, product: Product) {
        with(fragment) {
            if (viewModel.canShowSuggestions(product.isAdultCategory)) {
                // run action from the dialog
                Dialogs.AdultDialogs.show(childFragmentManager, onDone = { fragment.addToCart(button, product) })
            } else {
                // run action immediately
                fragment.addToCart(button, product)
            }
        }
    }

}
