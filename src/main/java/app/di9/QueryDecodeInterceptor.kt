package app.di9

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

// Re-sends the request with "%26" and "%3D" in its URL turned back into '&' and '='.
class QueryDecodeInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response =
        chain.let { c ->
            val cur = c.request()
            val url = cur.url.toString()
                .replace("%26", "&")
                .replace("%3D", "=")
            c.proceed(
                Request.Builder()
                    .url(url)
                    .headers(cur.headers)
                    .method(cur.method, cur.body)
                    .build()
            )
        }
}
