/*
 * Koin definition that builds a Repository around the Service resolved from the same scope.
 */
package app.module

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryDefinition : (Scope, ParametersHolder) -> Repository {

    override fun invoke(scope: Scope, params: ParametersHolder): Repository {
        return Repository(
            service = scope.get(),
        )
    }
}
