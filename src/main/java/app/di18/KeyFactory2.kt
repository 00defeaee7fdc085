/*
 * Serves ProductIdAction as a ProductIdAction2 whose scopeId is the first call-site String
 * parameter; TitleFactory builds the same class, exposed as ProductIdAction2.
 */
package app.di18

import app.auth.bridge.ProductIdAction
import app.auth.bridge.ProductIdAction2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class KeyFactory2 : Function2<Scope, ParametersHolder, ProductIdAction> {
    override fun invoke(scope: Scope, params: ParametersHolder): ProductIdAction {
        val (name: String) = params
        return ProductIdAction2(
            scopeId = name,
        )
    }

}
