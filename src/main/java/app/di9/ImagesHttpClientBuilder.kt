/*
 * Builds the OkHttp client registered under BackendType.IMAGES. It takes a new base builder and
 * appends application interceptors for query decoding, checksums, the auth header, X-headers and
 * locale.
 */
package app.di9

import android.content.Context
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.mivevik.uzumid.XHeadersInterceptor
import app.callbacks.IdTitleHolder
import app.auth.AuthHeaderInterceptor
import auth.session.SessionStorage
import app.auth3.StringProvider
import app.locale.LocaleInterceptor
import checksum.ChecksumInterceptor

internal object ImagesHttpClientBuilder : (Scope, ParametersHolder) -> OkHttpClient {

    override fun invoke(scope: Scope, parameters: ParametersHolder): OkHttpClient {
        val builder = scope.get<OkHttpClient.Builder>()
        val idTitleHolder = scope.get<IdTitleHolder>()

        val stringProvider = scope.get<StringProvider>()
        val sessionStorage = scope.get<SessionStorage>()

        // Interceptors run in the order they are added. QueryDecodeInterceptor therefore rewrites
        // the URL first, and the checksum, auth, X-header and locale interceptors after it see the
        // decoded URL.
        builder.interceptors().add(QueryDecodeInterceptor())
        builder.interceptors().add(scope.get<ChecksumInterceptor>())

        builder.interceptors().add(AuthHeaderInterceptor(stringProvider, sessionStorage))
        builder.interceptors().add(XHeadersInterceptor(scope.get<Context>()))
        builder.interceptors().add(LocaleInterceptor(idTitleHolder))

        return builder.build()
    }
}
