/*
 * Assembles UpSaleViewModel from a Pair, a CartUpSaleOfferProvider and a Box resolved from the
 * scope, in that constructor order. Every part is a new factory instance, so the Holder inside
 * Pair and the Box each hold their own DeadlineStore.
 */
package di5

import viewmodel.UpSaleViewModel
import app.holder2.Box
import app.holder2.Pair
import cart.upsale.CartUpSaleOfferProvider
import app.analytics.buffer.KoinScope
import parameters.DefinitionParameters

object UpSaleViewModelDefinition : Function2<KoinScope, DefinitionParameters, UpSaleViewModel> {
    override fun invoke(scope: KoinScope, params: DefinitionParameters): UpSaleViewModel {
        val store: Pair = scope.get()
        val provider: CartUpSaleOfferProvider = scope.get()
        val presenter: Box = scope.get()
        return UpSaleViewModel(store, provider, presenter)
    }
}
