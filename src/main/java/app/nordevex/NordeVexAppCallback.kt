/*
 * On app creation, fetches a feature set over HTTP in a background coroutine and stores its nested
 * features object in featureStore as a JSON string. The request URL ends with the key from
 * apiKeyProvider. Any thrown error, including a non-success status, ends the coroutine and reaches
 * the exception handler. applyConfiguration returns the configuration unchanged.
 */
package app.nordevex

import android.app.Application
import android.content.res.Configuration
import app.di.module.ReleaseKeyProvider
import app.featureflags.FeatureStore
import app.util2.CoreUtils
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import coroutines.DispatcherProvider
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import startup2.AppInitializer
import java.io.IOException

class NordeVexAppCallback(
    dispatchers: DispatcherProvider,
    private val apiKeyProvider: ReleaseKeyProvider,
    private val httpClient: OkHttpClient,
    private val featureStore: FeatureStore
) : AppInitializer {

    /**
     * Receives uncaught coroutine failures and passes the class name, then the throwable, to
     * nm0.a_2.a.
     */
    private val handler = CoroutineExceptionHandler { _, throwable ->
        nm0.a_2.a.n(NordeVexAppCallback::class.java.simpleName)
        nm0.a_2.a.e(throwable)
    }

    private val scope = CoroutineScope(CoreUtils.createJob() + dispatchers.default + handler)

    override fun onAppCreate(application: Application) {
        // Fire-and-forget: onAppCreate returns at once, and setFeatures runs only if the fetch and
        // parsing succeed.
        scope.launch {
            val apiKey = apiKeyProvider.nordeVexKey
            val request = Request.Builder()
                .url("https://cdn.nordevex.io/api/features/$apiKey")
                .build()
            // Runs the call synchronously and blocks a default-dispatcher thread until the
            // response arrives.
            val response = FirebasePerfOkHttpClient.execute(httpClient.newCall(request))
            val resp = if (response.isSuccessful) {
                response.body!!.string().also {
                    nm0.a_2.a.n(NordeVexAppCallback::class.java.simpleName)
                    nm0.a_2.a.a(it)
                }
            } else {
                // Closes the unread body before throwing so that the connection is released.
                response.close()
                throw IOException("HTTP ${response.code}")

            }
            // Example: the body {"features":{"x":1}} stores {"x":1}. A missing or non-object
            // features key throws JSONException.
            featureStore.setFeatures(JSONObject(resp).getJSONObject("features").toString())
        }
    }

    override fun applyConfiguration(newConfig: Configuration): Configuration = newConfig
}
