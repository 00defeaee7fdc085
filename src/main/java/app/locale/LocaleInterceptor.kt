/*
 * Adds an Accept-Language header to each outgoing OkHttp request. The value is the provider's
 * name, or the device locale's language when the name is null.
 */
package app.locale

import app.callbacks.IdTitleHolder
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Response

class LocaleInterceptor(
    val languageProvider: IdTitleHolder,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Falls back to the device language when no language is provided
        val language = languageProvider.getName() ?: Locale.getDefault().language
        val request = chain.request()
        // A blank language yields null here, so the original request is rebuilt and sent without
        // the header.
        val newRequest = language.takeIf(String::isNotBlank)?.let {
            request.newBuilder().header("Accept-Language", it)
        }

        return (newRequest ?: request.newBuilder()).let {
            chain.proceed(it.build())
        }
    }
}
