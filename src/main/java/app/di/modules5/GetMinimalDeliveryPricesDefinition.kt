/*
 * Koin definition that builds GetMinimalDeliveryPrices, resolving both constructor arguments from
 * the scope by type; Koin throws if either type is not registered.
 */
package app.di.modules5

import app.cart.interactor.GetMinimalDeliveryPrices
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetMinimalDeliveryPricesDefinition : (Scope, DefinitionParameters) -> GetMinimalDeliveryPrices {
    override fun invoke(scope: Scope, params: DefinitionParameters): GetMinimalDeliveryPrices =
        GetMinimalDeliveryPrices(
            scope.get(),
            scope.get()
        )
}
