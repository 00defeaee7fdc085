package app.cards.di

import app.cart7.AddItemToCart
import app.cart5.LocalCartGateway
import app.ui.checkout.ScreenModel
import product.ProductGateway

/**
 * Arguments reach ScreenModel in the order product gateway, add-to-cart, local cart; the second
 * lambda argument is unused.
 */
object CardPresenterDefinition {
    /**
     * Builds a [ScreenModel] from the product, add-to-cart and cart dependencies resolved in the scope.
     */
    val definition: (jv.d_2, gv.DefinitionParameters) -> ScreenModel = { scope, _ ->
        val p1: ProductGateway = scope.a(null, ProductGateway::class, null)
        val p2: AddItemToCart = scope.a(null, AddItemToCart::class, null)
        val p3: LocalCartGateway = scope.a(null, LocalCartGateway::class, null)
        ScreenModel(p1, p2, p3)
    }
}
