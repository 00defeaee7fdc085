/*
 * OkHttp interceptor that logs each request's URL and then proceeds with it. An exception from the
 * chain is logged with method and URL and rethrown. A response that the error mapper turns into an
 * error is logged and sent to the crash reporter with code, message, method and URL, and then that
 * error is thrown; any other response is returned unchanged.
 */
package app.network.logging

import app.crash.CrashReporter
import app.error.ErrorMapper
import media.listener.LogUtils
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

internal class ErrorLoggingInterceptor(
    private val errorParser: ErrorMapper
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val timber = nm0.a_2.a
        val response = try {
            timber.a("url: [${request.url}]")
            chain.proceed(request)
        } catch (e: Exception) {
            LogUtils.logError(
                "request: [${request.method}], url:[${request.url}], message:[${e.message}] ",
                e,
                timber
            )
            // Rethrown after logging so callers still receive the original failure.
            throw e
        }
        // A null result from the mapper means no error was found, so the elvis operator returns
        // the response as it is.
        return errorParser.map(response)?.let { error ->
            val message =
                "code: [${response.code}], " +
                        "response message: [${response.message}], " +
                        "method: [${request.method}], " +
                        "url:[${request.url}], " +
                        "message: [${error.message}]"

            timber.e(Exception(message, error))
            CrashReporter.getInstance().report(Exception(message, error))
            throw error
        } ?: response
    }
}
