package app.di.modules4

import org.koin.dsl.bind
import auth.ClearAuthDataUseCase
import analytics4.AnalyticsTracker
import app.analytics7.AuthorizationBySmsPage
import app.auth.api.UzumIdApi
import app.auth.data.SessionStore
import app.auth.data.TokenStore
import app.auth.data.UzumIdAuthApi
import auth.otp.IsOtpCodeExpiredImpl
import auth.otp.StoreOtpRequestImpl
import app.auth3.SuspendStringConsumer
import auth.otp.VerifyCodeToSignInImpl
import app.data.store.EventHandler
import app.data.store.BooleanReader
import app.data.store.LongReader
import app.data.store.StringSaver
import app.data.store.StringWriter
import app.auth3.FlowProvider
import app.auth.state.UserAuthStateObserver
import app.checkout.config.CheckoutSource
import dao.CartItemDao
import storage.LoggerSource
import prefs.PreferencesFactory
import prefs.PreferencesProvider
import app.callbacks.BooleanCallback
import app.prefs.SignedInCheck
import app.permission.state.PermissionSyncer
import app.permission.state.PermissionSyncerImpl
import auth.session.CredentialsStore
import auth.session.AuthApi
import auth.session.SessionStorage
import core.SmsRetriever
import core.CodeInputSource
import core.SessionManager
import app.auth.state.AuthStateFactory
import app.auth.state.CreateSession
import app.di.modules4.LocalDatabaseTokenDaoFactory
import app.auth.state.LogOutFromSession
import app.auth.state.SessionCleanup
import app.auth.state.SessionTokenProvider
import app.auth.state.SessionUpdater
import app.auth.state.SyncUserDataAfterAuthImpl
import app.auth.state.TokenExpiryChecker
import app.auth.state.JwksKeyRepository
import app.auth3.AccessChecker
import app.auth3.AuthStateFactoryContract
import app.auth3.SuspendCallback
import app.auth3.StringProvider
import app.auth3.JwtKeyProvider
import app.auth3.SuspendJob
import app.auth3.SuspendTask
import dao.SelectionDao
import app.auth3.NoArgAction
import app.auth3.SuspendAction
import app.auth.AuthTokenRefreshInterceptor
import app.auth.TokenRefreshGuard
import app.di.modules4.SmsRetrieverDelegateFactory
import app.navigation3.AppRouter
import app.verifycode.VerifyCodeViewModel
import config.ServiceTag
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.dsl.new
import org.koin.core.qualifier.named
import org.koin.dsl.binds
import org.koin.dsl.module
import retrofit2.Retrofit
import ru.mivevik.auth.sms.SmsRetrieverDelegate
import ru.mivevik.uzumid.UzumIdSignInterceptor
import signin.SignInViewModel

object UzumIdModule {

    val module = module {
        // Callers must pass these four parameters in this order (SignInFragment does), because
        // Koin matches them by position.
        viewModel { (phone: String, router: AppRouter, launcherScreen: CheckoutSource, showTerms: Boolean) ->
            SignInViewModel(
                phone = phone,
                router = router,
                showTerms = showTerms,
                launcherScreen = launcherScreen,
                phoneVerifier = get(),
                analytics = get(),
                sessionCleaner = get(),
                codeRepository = get(),
                sessionManager = get(),
                resourceProvider = get(),
                experimentFlags = get(),
                stringProvider = get(),
            )
        }

        // Registered as a plain factory, so each resolution builds a new VerifyCodeViewModel from
        // the screen args and the router passed in.
        factory { ViewModelFactory2(this, it) as VerifyCodeViewModel }

        // Single, so every consumer of the signed-in flow shares one instance.
        single<FlowProvider> { DeliveryRepositoryFactory(this, it) as UserAuthStateObserver }
        factory<LongReader> { SessionRepositoryFactory(this, it) as LongReader }
        factory<StringSaver> { OrderPayloadFactory(this, it) as StringSaver }
        factory<AuthStateFactoryContract> { AuthStateFactory(get()) }
        // The splash's session step: CreateSession is the SuspendAction that starts a session.
        factory<SuspendAction> { CreateSession(get(), get()) }
        // The token interceptor and the guard that signs out (restarting MainActivity) on a failed refresh.
        single { AuthServiceFactory(this, it) as AuthTokenRefreshInterceptor }
        single { SignOutHandlerFactory(this, it) as TokenRefreshGuard }
        factory<SuspendCallback> { SessionUpdater(get()) }
        factory<NoArgAction> { SessionCleanup(get(), get()) }
        factory<SuspendTask> { LogOutFromSession(get(), get()) }
        factory { AuthorizationBySmsPage() } bind AnalyticsTracker::class
        factory<StringProvider> { SessionTokenProvider(get()) }
        factory<JwtKeyProvider> { JwksKeyRepository(get()) }
        // The nine dependencies are resolved by type, in constructor order. Changing the
        // constructor means updating this call.
        factory<SuspendJob> { SyncUserDataAfterAuthImpl(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
        // After sign-in the guest's mobile actions are merged into the account.
        factory<PermissionSyncer> { PermissionSyncerImpl(get()) }
        // Both preference instances are obtained anew each time a SessionStore is created.
        factory { SessionStore(get<PreferencesProvider>().getPreferences(), get<PreferencesFactory>().instance()) } bind CredentialsStore::class
        factory<AuthApi> { UzumIdAuthApi(get()) }
        // "Is the user signed in": the flag SessionStore sets and TokenStore clears in these preferences.
        factory<BooleanCallback> { SignedInCheck(get<PreferencesFactory>().instance()) }
        // Clearing the auth data ends the stored session (tokens, session and profile keys).
        factory<ClearAuthDataUseCase> { ClearAuthDataUseCase { get<SessionStorage>().clearSession() } }
        factory<SessionStorage> {
            TokenStore(
                get<PreferencesProvider>().getPreferences(),
                get<LoggerSource>().provide(),
                get<PreferencesFactory>().instance()
            )
        }

        // The UzumId API is created from the Retrofit instance qualified for the UzumId service
        factory {
            // Fails unless a Retrofit instance is registered under this exact name. Being a
            // factory, it builds a new API proxy on every resolution.
            get<Retrofit>(named(ServiceTag.UzumIdTag.adapterName)).create(UzumIdApi::class.java)
        }

        factory<AccessChecker> { TokenExpiryChecker(get(), get()) }
        factory<StringWriter> { SingleDependencyRepositoryFactory(this, it) as StringWriter }
        factory<CartItemDao> { LocalDatabaseDaoFactory(this, it) as CartItemDao }
        // new() resolves every constructor parameter from this graph. Adding a parameter needs a
        // matching definition.
        factory<EventHandler> { new(::StoreOtpRequestImpl) }
        factory<BooleanReader> { new(::IsOtpCodeExpiredImpl) }
        factory<SuspendStringConsumer> { new(::VerifyCodeToSignInImpl) }

        single { new(::UzumIdSignInterceptor) }
        // One SmsRetrieverDelegate instance serves its own type and all three bound interfaces.
        // All of them share its state.
        single { new(::SmsRetrieverDelegate) } binds arrayOf(SmsRetriever::class, SessionManager::class, CodeInputSource::class)
        single { new(::UzumIdSignInterceptor) }

        factory<SelectionDao> { LocalDatabaseTokenDaoFactory(this, it) as SelectionDao }
    }
}
