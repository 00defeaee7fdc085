package app.cart.di

import app.cart7.AddItemToCart
import app.cart5.LocalCartGateway
import app.ixterel.IxteRelViewModel
import gv.DefinitionParameters
import jv.d_2 as Scope
import quick.cart.CartActionHandler

object CartViewModelFactory : Function2<Scope, DefinitionParameters, IxteRelViewModel> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): IxteRelViewModel {
        val cartActionHandler: CartActionHandler = p1.a<CartActionHandler>(null, CartActionHandler::class, null)
        // Returns a new IxteRelViewModel on every call, built with AddItemToCart,
        // CartActionHandler and LocalCartGateway in that order.
        return IxteRelViewModel(p1.a<AddItemToCart>(null, AddItemToCart::class, null), p1.a<CartActionHandler>(null, CartActionHandler::class, null), p1.a<LocalCartGateway>(null, LocalCartGateway::class, null))
    }
}
