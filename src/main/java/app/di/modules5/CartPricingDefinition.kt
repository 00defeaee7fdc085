/*
 * Koin definition that builds CartPricing, resolving both constructor arguments from the calling
 * scope by their inferred parameter types.
 */
package app.di.modules5

import app.cart.interactor.CartPricing
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CartPricingDefinition : (Scope, DefinitionParameters) -> CartPricing {
    override fun invoke(scope: Scope, params: DefinitionParameters): CartPricing =
        CartPricing(
            scope.get(),
            scope.get()
        )
}
