/*
 * Handles a tap on a product card in the list. It asks for adult confirmation first when the view
 * model allows it, and otherwise opens the product directly.
 */
package productlist

import app.callback.ProductIndexListener
import app.dialog.Dialogs
import ru.mivevik.api.model.Product

internal class ProductClickListener(
    private val fragment: ProductListFragment,
) : ProductIndexListener {
    override fun onPosition(
        product: Product,
        position: Int,
    ) {
        // when (true) takes the first branch whose condition holds; the dialog path passes the
        // click to RefreshCallback instead of opening the product here.
        when (true) {
            fragment.viewModel.canShowSuggestions(product.isAdultCategory) ->
                Dialogs.AdultDialogs.show(
                    childFragmentManager = fragment.childFragmentManager,
                    onDone =
                        RefreshCallback(fragment) {
                            fragment.onProductClick(product, position)
                        },
                )
            else -> fragment.onProductClick(product, position)
        }
    }
}
