/*
 * Builds a SearchFavoriteAction whose scopeId is the first call-site parameter, which must be a
 * String; resolving without it fails, and nothing comes from the scope.
 */
package app.di18

import app.auth.bridge.FavoriteStateAction
import app.auth.bridge.SearchFavoriteAction
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CodeFactory : Function2<Scope, ParametersHolder, FavoriteStateAction> {
    override fun invoke(scope: Scope, params: ParametersHolder): FavoriteStateAction {
        val (name: String) = params
        return SearchFavoriteAction(
            scopeId = name,
        )
    }
}
