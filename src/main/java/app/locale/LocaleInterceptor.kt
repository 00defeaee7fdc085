package app.locale

import app.callbacks.IdTitleHolder
import chain.RealInterceptorChain
import http.Request
import http.Response
import java.util.Locale
import okhttp3.Interceptor

class LocaleInterceptor(
    val languageProvider: IdTitleHolder,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val realChain = chain as RealInterceptorChain
        // Falls back to the device language when no language is provided
        val language = languageProvider.getName() ?: Locale.getDefault().language
        val request = realChain.request()
        // A blank language sends no Accept-Language header, and the request is rebuilt unchanged,
        // so proceed always gets a freshly built request.
        val newRequest = language.takeIf(String::isNotBlank)?.let {
            request.newBuilder().header("Accept-Language", it)
        }

        return (newRequest ?: request.newBuilder()).let {
            realChain.proceed(it.build())
        }
    }
}
