/*
 * Holds the same three handlers as MainPageAdapterDeps. AgeConfirmedFlag and ProductOpenCallback
 * read from it.
 */
package product.actions

import app.callback.ProductClickListener
import app.dorrano.ActionsListener
import product.NullableBooleanProvider

class MainPageCallbacks(
    val isAgeConfirmed: NullableBooleanProvider,
    val addToCartListener: ProductClickListener,
    val productClickHandler: (ActionsListener.ProductSelection) -> Unit,
)
