/*
 * Builds the OkHttp client registered under BackendType.API with the longest interceptor chain. It
 * resolves a new base builder and its collaborators from Koin, then appends interceptors in a
 * fixed order: URL decoding and checksum, then device, locale, install-id, experiment and auth
 * headers, then token refresh, signing, and error logging last.
 */
package app.di9

import android.content.Context
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.mivevik.uzumid.UzumIdSignInterceptor
import ru.mivevik.uzumid.XHeadersInterceptor
import app.error.ErrorMapper
import app.network.logging.ErrorLoggingInterceptor
import app.locale.LocaleInterceptor
import app.callbacks.IdTitleHolder
import app.experiment.remote.ExperimentHeaderFactory
import app.auth.AuthHeaderInterceptor
import app.auth.AuthTokenRefreshInterceptor
import app.auth3.StringProvider
import auth.session.SessionStorage
import storage.LoggerSource
import checksum.ChecksumInterceptor
import interceptors.ExperimentsHeaderInterceptor

internal object MainHttpClientBuilder : (Scope, ParametersHolder) -> OkHttpClient {

    override fun invoke(scope: Scope, parameters: ParametersHolder): OkHttpClient {
        val builder = scope.get<OkHttpClient.Builder>()
        val stringProvider = scope.get<StringProvider>()
        // InstallIdInterceptor reads the SharedPreferences exposed by LoggerSource, the same
        // source the NordeVex client uses.
        val sharedPreferences = scope.get<LoggerSource>().sharedPreferences()
        val experimentHeaderFactory = scope.get<ExperimentHeaderFactory>()
        val sessionStorage = scope.get<SessionStorage>()
        val idTitleHolder = scope.get<IdTitleHolder>()

        builder.interceptors().add(QueryDecodeInterceptor())
        builder.interceptors().add(scope.get<ChecksumInterceptor>())
        builder.interceptors().add(XHeadersInterceptor(scope.get<Context>()))

        builder.interceptors().add(LocaleInterceptor(idTitleHolder))
        builder.interceptors().add(InstallIdInterceptor(sharedPreferences))
        builder.interceptors().add(ExperimentsHeaderInterceptor(experimentHeaderFactory))
        builder.interceptors().add(AuthHeaderInterceptor(stringProvider, sessionStorage))
        // Token refresh is added after AuthHeaderInterceptor, so the request it receives already
        // carries whatever header that interceptor sets.
        builder.interceptors().add(scope.get<AuthTokenRefreshInterceptor>())
        builder.interceptors().add(scope.get<UzumIdSignInterceptor>())
        // Added last, ErrorLoggingInterceptor is the innermost application interceptor and sees
        // each response before any earlier interceptor does.
        builder.interceptors().add(ErrorLoggingInterceptor(scope.get<ErrorMapper>()))

        return builder.build()
    }
}
