/*
 * Koin definition that builds BoughtWithCartState from the LoggerSource preferences plus one
 * further dependency resolved by type, so LoggerSource must be registered too.
 */
package app.di.modules5

import app.cart.interactor.BoughtWithCartState
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import storage.LoggerSource

object GiftDefinition : (Scope, DefinitionParameters) -> BoughtWithCartState {
    override fun invoke(scope: Scope, params: DefinitionParameters): BoughtWithCartState =
        BoughtWithCartState(
            scope.get<LoggerSource>().preferences,
            scope.get()
        )
}
