/*
 * Runs SplashScreenViewModel inside a full Koin graph built from the app's modules, pointed at a
 * BackendStub server that each test starts and stops. start() runs before every test and stop()
 * after it. Koin refuses a second startKoin while one is running, so both the graph and the server
 * must be torn down between tests. The extra inline module supplies the auth interceptor, the
 * refresh guard, a session-start action and a boolean callback. All of them read an empty
 * SessionStorage. The session-start action only counts its runs into sessionsStarted, which lets
 * the test see whether the splash started a session.
 */
package app.splash

import android.os.Looper
import android.provider.Settings
import app.auth.AuthTokenRefreshInterceptor
import app.auth.TokenRefreshGuard
import app.auth3.AccessChecker
import app.auth3.NoArgAction
import app.auth3.SuspendAction
import app.callbacks.BooleanCallback
import app.config2.ApiConfigStore
import app.di14.ApiConfigModule
import app.di14.ViewModelModule
import app.di9.DataModuleHolder
import app.di9.MoshiAdapters
import app.config.di.serviceModule
import app.experiment.remote.ExperimentHeaderFactory
import app.featureflags.NordeVexConfigGateway
import app.language.Language2
import app.language.LanguageProvider
import auth.session.SessionStorage
import backend.stub.BackendStub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import product.UserAgentProvider

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SplashScreenViewModelTest {
    private lateinit var base: String
    /**
     * Incremented by the SuspendAction bound below; the first test expects exactly one run.
     */
    private var sessionsStarted = 0

    /**
     * Empty tokens, an empty name and user id 0, so every component built on it sees no signed-in
     * user; saving and clearing do nothing.
     */
    private val sessions = object : SessionStorage {
        override fun getAccessToken() = ""
        override fun getRefreshToken() = ""
        override fun saveTokens(accessToken: String, refreshToken: String) {}
        override fun clearSession() {}
        override fun getUserName(): String = ""
        override fun getUserId(): Long = 0L
    }

    @Before
    fun start() {
        // The returned base URL ends in a slash, since the assertions append paths such as
        // "graphql" directly.
        base = BackendStub.start(0)
        // A device has an id; Robolectric's has none until one is set.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(
                ApiConfigModule, ViewModelModule, MoshiAdapters.moshiModule, DataModuleHolder.dataModule, serviceModule,
                module {
                    single {
                        AuthTokenRefreshInterceptor(
                            sessions, TokenRefreshGuard(sessions), NoArgAction { }, AccessChecker { _, _ -> false },
                            UserAgentProvider(), object : LanguageProvider { override fun invoke() = Language2.RU },
                        )
                    }
                    single { TokenRefreshGuard(sessions) }
                    // Bound as a single, so the view model gets this one instance and each
                    // runSuspend call adds one to sessionsStarted.
                    single<SuspendAction> { object : SuspendAction { override suspend fun runSuspend() { sessionsStarted++ } } }
                    single<BooleanCallback> { object : BooleanCallback { override fun invoke() = false } }
                },
            )
        }
    }

    @After
    fun stop() {
        // Stopping Koin first lets the next test's startKoin succeed; stopping the server frees it
        // for the next BackendStub.start.
        stopKoin()
        BackendStub.stop()
    }

    @Test
    fun fetchesTheConfigFromTheBackEndThenStartsTheSessionAndMovesOn() {
        val koin = KoinPlatform.getKoin()
        val viewModel = koin.get<SplashScreenViewModel>()
        // Polls for up to 200 rounds of idling the main looper and sleeping 20 ms, about 4
        // seconds. return@repeat only skips the rest of one round, so once an event is cached the
        // remaining rounds finish at once.
        repeat(200) {
            if (viewModel.events.replayCache.isNotEmpty()) return@repeat
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Exactly one cached Unit means the view model emitted its move-on event once.
        assertEquals(listOf(Unit), viewModel.events.replayCache)
        assertEquals(1, sessionsStarted)
        // The stand-in's own config, not the defaults: its GraphQL service is at /graphql.
        assertEquals(base + "graphql", koin.get<ApiConfigStore>().config.services.graphQl.toString())
    }

    @Test
    fun theStartModulesGiveTheExperimentHeaderAndTheFlagGateway() {
        // The graph from start() is still running here, so these lookups resolve from the same
        // modules.
        val koin = KoinPlatform.getKoin()
        // UzumApp reads the header factory first; no experiment is set, so the header is empty.
        assertEquals("X-experiments" to "", koin.get<ExperimentHeaderFactory>().buildHeader())
        // A number flag that neither source holds reads as 0.0, not null.
        assertEquals(0.0, koin.get<NordeVexConfigGateway>().getDoubleFlag("missing_flag"))
    }
}
