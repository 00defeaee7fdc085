package app.ui.checkout

import app.cart5.LocalCartGateway
import app.cart7.AddItemToCart
import product.ProductGateway

/**
 * The card module's presenter: the product source, the add-to-cart step and the local cart that a
 * card's view model works with. Koin builds it (CardPresenterDefinition); no caller reads it yet.
 */
class ScreenModel(
    val productGateway: ProductGateway,
    val addItemToCart: AddItemToCart,
    val localCartGateway: LocalCartGateway,
)
