/*
 * Koin definition that builds a NordeVexAppCallback from four container bindings; the
 * OkHttpClient.Builder is resolved and built here, so each call gets a new OkHttpClient, and
 * call-site parameters are ignored.
 */
package app.di18

import app.di.module.ReleaseKeyProvider
import app.featureflags.FeatureStore
import coroutines.DispatcherProvider
import app.nordevex.NordeVexAppCallback
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ApiClientFactory : Function2<Scope, ParametersHolder, NordeVexAppCallback> {
    override fun invoke(scope: Scope, params: ParametersHolder): NordeVexAppCallback {
        return NordeVexAppCallback(
            scope.get<DispatcherProvider>(),
            scope.get<ReleaseKeyProvider>(),
            scope.get<OkHttpClient.Builder>().build(),
            scope.get<FeatureStore>(),
        )
    }

}
