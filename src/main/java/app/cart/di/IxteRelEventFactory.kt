/*
 * Builds a GetAddToCartAction by pulling its four collaborators from the scope; the definition
 * parameters are ignored.
 */
package app.cart.di

import app.cart7.AddItemToCart
import app.cart5.LocalCartGateway
import com.telsatro.keanalytics.interactors.cart.SendIxteRelClickedEvent
import gv.DefinitionParameters
import jv.d_2 as Scope
import product.ProductGateway
import quick.cart.GetAddToCartAction

object IxteRelEventFactory : Function2<Scope, DefinitionParameters, GetAddToCartAction> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): GetAddToCartAction {
        val event = p1.a<SendIxteRelClickedEvent>(null, SendIxteRelClickedEvent::class, null)
        val productGateway = p1.a<ProductGateway>(null, ProductGateway::class, null)
        val addItemToCart = p1.a<AddItemToCart>(null, AddItemToCart::class, null)
        val localCartGateway = p1.a<LocalCartGateway>(null, LocalCartGateway::class, null)
        // Arguments go in the order event, product gateway, local cart gateway, add-to-cart use
        // case, which differs from the order they are fetched above.
        return GetAddToCartAction(event, productGateway, localCartGateway, addItemToCart)
    }
}
