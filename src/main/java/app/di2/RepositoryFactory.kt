/*
 * A Koin definition function that builds a PromoCategoriesViewModel around the scope's
 * PromoCategoriesRemoteGateway, ignoring the definition parameters.
 */
package app.di2

import app.promo2.PromoCategoriesRemoteGateway
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object RepositoryFactory : (Scope, DefinitionParameters) -> PromoCategoriesViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PromoCategoriesViewModel {
        return PromoCategoriesViewModel((scope.get<PromoCategoriesRemoteGateway>()))
    }
}
