/*
 * Runs each API call as a blocking OkHttp GET on the IO dispatcher, routed through Firebase
 * Performance so the call is traced.
 */
package app.pushservice.altcraft

import android.net.Uri
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.http.Url

class AltCraftApiImpl(private val client: OkHttpClient): AltCraftApi {

    override suspend fun fetch(uri: Uri) {
        withContext(Dispatchers.IO) {
            // The response is closed at once and its body discarded; only completing the request
            // matters here.
            FirebasePerfOkHttpClient.execute(client.newCall(Request.Builder().url(uri.toString()).build())).close()
        }
    }

    override suspend fun redirect(@Url uri: Uri): Uri {
        val response = withContext(Dispatchers.IO) {
            // Closing the response right away still leaves its request, and so the final URL,
            // readable.
            FirebasePerfOkHttpClient.execute(client.newCall(Request.Builder().url(uri.toString()).build())).also { it.close() }
        }
        // URL of the last request, i.e. after OkHttp has followed the redirects
        return Uri.parse(response.request.url.toString())
    }
}
