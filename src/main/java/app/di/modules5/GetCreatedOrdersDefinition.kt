/*
 * Koin definition that builds GetCreatedOrders from a single dependency resolved from the scope by
 * the constructor's parameter type.
 */
package app.di.modules5

import app.cart.interactor.GetCreatedOrders
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetCreatedOrdersDefinition : (Scope, DefinitionParameters) -> GetCreatedOrders {
    override fun invoke(scope: Scope, params: DefinitionParameters): GetCreatedOrders =
        GetCreatedOrders(scope.get())
}
