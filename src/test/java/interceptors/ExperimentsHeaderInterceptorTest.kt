/*
 * Checks that ExperimentsHeaderInterceptor adds an X-experiments header built from the
 * remote-config values of the experiments declared here. sentHeader sends one request through an
 * OkHttp client whose last interceptor records the outgoing request and answers 200 itself. The
 * header is therefore read exactly as the interceptor left it, with no network involved.
 */
package interceptors

import app.experiment.remote.ExperimentHeaderFactory
import app.featureflags.FirebaseFlagSource
import com.squareup.moshi.Moshi
import json.JsonMapper
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import remoteconfig.RemoteConfigSource
import ui.titled.FirebaseExperiment

/**
 * Each name is the remote-config key whose JSON value gives that experiment's ids.
 */
class CheckoutExperiment : FirebaseExperiment { override val name = "checkout_v2" }
class SearchExperiment : FirebaseExperiment { override val name = "search_ranking" }
class BannerExperiment : FirebaseExperiment { override val name = "main_banner" }

/** API calls carry the experiments the remote config assigns, found through ServiceLoader. */
class ExperimentsHeaderInterceptorTest {

    private fun sentHeader(config: Map<String, String>): String? {
        val factory = ExperimentHeaderFactory(FirebaseFlagSource(RemoteConfigSource(config), JsonMapper(Moshi.Builder().build())))
        var sent: Request? = null
        val client = OkHttpClient.Builder()
            .addInterceptor(ExperimentsHeaderInterceptor(factory))
            .addInterceptor { chain ->
                sent = chain.request()
                // Answering here ends the chain, so no connection to localhost is opened.
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body("{}".toResponseBody()).build()
            }
            .build()
        // close() releases the response body; only the recorded request matters.
        client.newCall(Request.Builder().url("http://localhost/api/events").build()).execute().close()
        return sent!!.header("X-experiments")
    }

    @Test
    fun assignedExperimentsGoOutAndUnparsableOnesAreDropped() {
        val header = sentHeader(
            mapOf(
                "checkout_v2" to """{"experiment_id":"12","group_id":"3"}""",
                "search_ranking" to "not json",
                "main_banner" to """{"experiment_id":"40","group_id":"1"}""",
            )
        )
        // Entries are experiment_id:group_id joined by commas. search_ranking's value does not
        // parse and adds no entry, leaving checkout_v2 and main_banner in this order.
        assertEquals("12:3,40:1", header)
        // With no config values the header is left off entirely rather than sent empty.
        assertNull(sentHeader(emptyMap()))
    }
}
