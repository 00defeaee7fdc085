/*
 * Creates DratanexWebViewViewModel from three scope lookups: the URL builder from
 * PresenterFactory, an auth SuspendCallback from another module, and the launch marker from
 * RepositoryFactory.
 */
package dratanex.di

import app.auth3.SuspendCallback
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import dratanex.GetDratanexUrl
import dratanex.SetDratanexWebViewLaunched
import uz.uzum.feature.dratanex.presentation.DratanexWebViewViewModel

internal object DratanexViewModelFactory : (Scope, ParametersHolder) -> DratanexWebViewViewModel {

    override fun invoke(koinScope: Scope, definitionParameters: ParametersHolder): DratanexWebViewViewModel {
        val authCallback = koinScope
            .get<SuspendCallback>()

        val getDratanexUrl = koinScope.get<GetDratanexUrl>()
        val setDratanexWebViewLaunched = koinScope.get<SetDratanexWebViewLaunched>()

        // The argument order is URL builder, callback, launch marker, which differs from the
        // lookup order above.
        return DratanexWebViewViewModel(getDratanexUrl, authCallback, setDratanexWebViewLaunched)
    }
}
