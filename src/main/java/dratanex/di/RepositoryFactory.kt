package dratanex.di

import app.dratanex.entrypoint.EntryPointApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import dratanex.PrefsProvider
import dratanex.SetDratanexWebViewLaunched

internal object RepositoryFactory : (Scope, ParametersHolder) -> SetDratanexWebViewLaunched {

    override fun invoke(koinScope: Scope, definitionParameters: ParametersHolder): SetDratanexWebViewLaunched {
        // EntryPointApi comes from DratanexApiFactory in this module, so each call gets a fresh
        // Retrofit proxy.
        return SetDratanexWebViewLaunched(
            launchedRepository = koinScope.get<EntryPointApi>(),
            prefsProvider = koinScope.get<PrefsProvider>()
        )
    }
}
