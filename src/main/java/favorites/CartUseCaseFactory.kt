/*
 * Koin definition that builds GetFavoritesBackButtonVisibility from the given scope and ignores
 * the supplied parameters.
 */
package favorites

import app.favorites.domain.GetFavoritesBackButtonVisibility
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import dratanex.DratanexStatusLoader

object CartUseCaseFactory : Function2<Scope, ParametersHolder, GetFavoritesBackButtonVisibility> {
    override fun invoke(koinScope: Scope, params: ParametersHolder): GetFavoritesBackButtonVisibility {
        return GetFavoritesBackButtonVisibility(
            favoritesRepository = koinScope.get<DratanexStatusLoader>(),
            backButtonSettings = koinScope.get()
        )
    }
}
