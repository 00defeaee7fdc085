/*
 * Builds a CartUpSaleOfferProvider over the Processor from the scope, which UpSaleModuleDefinition
 * binds to a DelegatingReader wrapping UpSaleOfferApi.
 */
package di5

import app.store.Processor
import cart.upsale.CartUpSaleOfferProvider
import app.analytics.buffer.KoinScope
import parameters.DefinitionParameters

object UpSaleUseCaseDefinition : Function2<KoinScope, DefinitionParameters, CartUpSaleOfferProvider> {
    override fun invoke(scope: KoinScope, params: DefinitionParameters): CartUpSaleOfferProvider {
        val dataStore: Processor = scope.get()
        return CartUpSaleOfferProvider(dataStore)
    }
}
