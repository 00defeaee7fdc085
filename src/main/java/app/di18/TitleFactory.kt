/*
 * Builds a ProductIdAction2 from the first call-site parameter, a String, used as its scopeId;
 * resolution without that parameter fails.
 */
package app.di18

import app.auth.bridge.ProductIdAction2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class TitleFactory : Function2<Scope, ParametersHolder, ProductIdAction2> {
    override fun invoke(scope: Scope, params: ParametersHolder): ProductIdAction2 {
        val (productSku: String) = params
        return ProductIdAction2(
            scopeId = productSku,
        )
    }
}
