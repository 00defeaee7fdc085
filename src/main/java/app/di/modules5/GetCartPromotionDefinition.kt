/*
 * Koin definition that builds GetCartPromotion from a single dependency resolved from the scope by
 * the constructor's parameter type.
 */
package app.di.modules5

import app.cart.interactor.GetCartPromotion
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetCartPromotionDefinition : (Scope, DefinitionParameters) -> GetCartPromotion {
    override fun invoke(scope: Scope, params: DefinitionParameters): GetCartPromotion =
        GetCartPromotion(scope.get())
}
