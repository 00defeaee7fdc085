/*
 * Builds a Koin application from the app's own apiConfigRetrofitDefinition and
 * apiConfigServiceDefinition, with a Context, Moshi converter, AuthTokenRefreshInterceptor and
 * ClientInterceptor supplied by hand. One test fetches the services config from the BackendStub
 * server. The other sends requests through the Retrofit's OkHttpClient and inspects the request as
 * the interceptors left it. The in-memory sessions object holds the only shared state: token
 * starts null and the second test sets it between requests.
 */
package app.di14

import android.content.Context
import android.provider.Settings
import app.auth.AuthTokenRefreshInterceptor
import app.auth.TokenRefreshGuard
import app.auth3.AccessChecker
import app.auth3.NoArgAction
import app.config2.ApiConfigService
import app.language.Language2
import app.language.LanguageProvider
import auth.session.SessionStorage
import backend.stub.BackendStub
import com.squareup.moshi.Moshi
import retrofit2.converter.moshi.MoshiConverterFactory as ApiConverterFactory
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import network.ClientInterceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.KoinApplication
import org.koin.core.qualifier.named
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import product.UserAgentProvider
import retrofit2.Retrofit
import ru.mivevik.network.mapper.UriJsonAdapter

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ConfigRetrofitTest {
    private lateinit var base: String
    private lateinit var koin: KoinApplication
    /**
     * Read by sessions on every call, so changing it takes effect on the next request.
     */
    private var token: String? = null

    /**
     * Both getters return the token, or an empty string when none is set; saveTokens keeps only
     * the access token.
     */
    private val sessions = object : SessionStorage {
        override fun getAccessToken() = token ?: ""
        override fun getRefreshToken() = token ?: ""
        override fun saveTokens(accessToken: String, refreshToken: String) { token = accessToken }
        override fun clearSession() { token = null }
        override fun getUserName(): String = ""
        override fun getUserId(): Long = 0L
    }

    @Before
    fun start() {
        base = BackendStub.start(0)
        // Sets a known device id, so the X-Device-Id header can be checked against "device-1".
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        koin = koinApplication {
            modules(
                module {
                    single<Context> { RuntimeEnvironment.getApplication() }
                    // Moshi here has only UriJsonAdapter; the config's service addresses are
                    // compared through toString.
                    single { ApiConverterFactory.create(Moshi.Builder().add(UriJsonAdapter()).build()) }
                    single {
                        // AccessChecker always answers false, NoArgAction does nothing and the
                        // language is fixed to RU.
                        AuthTokenRefreshInterceptor(
                            sessions, TokenRefreshGuard(sessions), NoArgAction { }, AccessChecker { _, _ -> false },
                            UserAgentProvider(), object : LanguageProvider { override fun invoke() = Language2.RU },
                        )
                    }
                    // factory builds a new interceptor on every lookup.
                    factory { ClientInterceptor(get()) }
                    // This qualifier is the one the second test looks the Retrofit up by.
                    factory(named("retrofit.api.config"), definition = apiConfigRetrofitDefinition)
                    factory(definition = apiConfigServiceDefinition)
                },
            )
        }
    }

    @After
    fun stop() {
        // Koin is closed before the server it points at is stopped.
        koin.close()
        BackendStub.stop()
    }

    @Test
    fun fetchesServicesConfigFromTheBackEnd() = runBlocking {
        val config = koin.koin.get<ApiConfigService>().getConfig()
        // The service addresses in the config point back at the server's own base URL.
        assertEquals(base + "api/", config.services.api.toString())
        assertEquals(base + "graphql", config.services.graphQl.toString())
        // the chat's web socket listens on a port of its own
        assertTrue(Regex("ws://127\\.0\\.0\\.1:\\d+/api/chat/ws").matches(config.services.chatWebSocket.toString()))
    }

    @Test
    fun interceptorsAddTheirHeaders() {
        val retrofit = koin.koin.get<Retrofit>(named("retrofit.api.config"))
        // The cast holds only if the definition built Retrofit with an OkHttpClient; otherwise it
        // throws ClassCastException.
        val client = retrofit.callFactory() as OkHttpClient
        // Returns the response's request, meaning the request after the interceptors added their
        // headers; use closes the response.
        fun sent(path: String) = client.newCall(Request.Builder().url(retrofit.baseUrl().resolve(path)!!).build()).execute()
            .use { it.request }

        // token is still null, so the access token is an empty string.
        val anonymous = sent("services/config.json")
        assertNotNull(anonymous.header("X-Request-Id"))
        // An empty token adds no Authorization header, while X-Request-Id is sent even without
        // one.
        assertNull(anonymous.header("Authorization"))

        // Set directly, without saveTokens, and picked up by sessions on the next request.
        token = "t1"
        val signedIn = sent("services/config.json")
        assertEquals("Bearer t1", signedIn.header("Authorization"))
        assertEquals("device-1", signedIn.header("X-Device-Id"))
    }
}
