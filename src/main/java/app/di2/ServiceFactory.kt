/*
 * A Koin definition function that resolves PromoCategoryApi from the scope and wraps it in
 * PromoCategoriesRemoteGatewayImpl, typed as the gateway interface, ignoring the definition
 * parameters.
 */
package app.di2

import api.PromoCategoryApi
import app.promo2.PromoCategoriesRemoteGateway
import app.promo2.PromoCategoriesRemoteGatewayImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ServiceFactory : (Scope, DefinitionParameters) -> PromoCategoriesRemoteGateway {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PromoCategoriesRemoteGateway {
        return PromoCategoriesRemoteGatewayImpl((scope.get<PromoCategoryApi>()))
    }
}
