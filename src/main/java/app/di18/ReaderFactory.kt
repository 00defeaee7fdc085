/*
 * Koin definition that builds a ProductGatewayImpl over the ProductApi resolved in the scope,
 * ignoring definition parameters.
 */
package app.di18

import product.ProductApi
import product.ProductGatewayImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ReaderFactory : Function2<Scope, ParametersHolder, ProductGatewayImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): ProductGatewayImpl =
        ProductGatewayImpl(scope.get<ProductApi>())
}
