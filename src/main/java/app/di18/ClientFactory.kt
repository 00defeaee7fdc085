/*
 * Koin definition that builds ClientCredentials from the QueryFactory resolved in the scope;
 * definition parameters are not read.
 */
package app.di18

import client.ClientCredentials
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import query.QueryFactory

object ClientFactory : Function2<Scope, ParametersHolder, ClientCredentials> {
    override fun invoke(scope: Scope, params: ParametersHolder): ClientCredentials {
        return ClientCredentials(scope.get<QueryFactory>())
    }
}
