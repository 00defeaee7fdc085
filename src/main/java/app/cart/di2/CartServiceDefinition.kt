/*
 * Builds a CartService by resolving a CartApi through SingleResolver from obj and the given
 * parameters, then passing it to the constructor.
 */
package app.cart.di2

import app.cart.data.CartApi
import app.cart.data.CartService
import app.events2.SingleResolver

internal class CartServiceDefinition : (jv.d_2, gv.DefinitionParameters) -> CartService {
    override fun invoke(obj: jv.d_2, parameters: gv.DefinitionParameters): CartService {
        // The cast with as throws if the resolved object is not a CartApi.
        val cartApi = SingleResolver.resolve(
            obj,
            "\$this\$factory",
            parameters,
            "it",
            CartApi::class.java,
            null,
            null
        ) as CartApi
        return CartService(cartApi)
    }
}
