/*
 * Koin definition that builds a ProductRepository from the storage returned by the scope's Cache,
 * without reading definition parameters.
 */
package app.di18

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import prefs.Cache
import storage.ProductRepository

object AccountFactory : Function2<Scope, ParametersHolder, ProductRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): ProductRepository =
        ProductRepository(
            scope.get<Cache>().getStorage(),
        )
}
