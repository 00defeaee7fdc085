/*
 * Adds two headers to every request: a fresh random UUID as X-Request-Id on each call, and the
 * device's ANDROID_ID as X-Device-Id.
 */
package ru.mivevik.uzumid

import android.content.Context
import android.provider.Settings
import java.util.HashMap
import java.util.UUID
import okhttp3.Interceptor
import okhttp3.Response

class XHeadersInterceptor(private val context: Context) : Interceptor {

    private fun getXHeaders(): Map<String, String> {
        val headers = HashMap<String, String>()
        headers["X-Request-Id"] = UUID.randomUUID().toString()
        headers["X-Device-Id"] = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        return headers
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
        for ((key, value) in getXHeaders()) {
            // header() replaces any value the request already had under the same name.
            request.header(key, value)
        }
        return chain.proceed(request.build())
    }
}
