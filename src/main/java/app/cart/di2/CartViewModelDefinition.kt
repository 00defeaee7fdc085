/*
 * Creates a ShopViewModel from a CartService and a BooleanCallback, both fetched through obj.a;
 * CartModule registers the shared instance.
 */
package app.cart.di2

import app.callbacks.BooleanCallback
import app.cart.data.CartService
import app.shop.ui.ShopViewModel

internal class CartViewModelDefinition : (jv.d_2, gv.DefinitionParameters) -> ShopViewModel {

    companion object {
        val instance = CartViewModelDefinition()
    }

    override fun invoke(obj: jv.d_2, definitionParameters: gv.DefinitionParameters): ShopViewModel {
        // Both casts throw if obj.a returns a value of a different type.
        return ShopViewModel(
            shopApi = obj.a(null, CartService::class, null) as CartService,
            isAuthorized = obj.a(null, BooleanCallback::class, null) as BooleanCallback
        )
    }
}
