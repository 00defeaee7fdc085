/*
 * Declares the application's Koin module: interfaces are bound to implementations, Retrofit
 * service proxies are created from the Retrofit qualified with ServiceTag.Api's value, and view
 * models are wired with their dependencies. Most entries are factories, so each resolution builds
 * a fresh object; only the image loader entry, ActivityHolder and the ApplicationFactory entry are
 * singles. Several entries pass ready definition values from this package instead of lambdas.
 * Entries that destructure call-site parameters must be resolved with those values supplied in the
 * listed order, otherwise Koin fails to build them.
 */
package app.di18

import app.user2.UserSettings as AvatarRepository
import profile.analytics.AnalyticsHolder
import app.checkout.ApplicationHolder
import app.auth2.AuthViewModel
import app.sheet.AvatarViewModel
import feature.birthday.BirthdayPresents
import bottomnav.BottomNavItemsImpl
import featuretoggle.FeatureToggle
import app.experiment.base.DependencyContainer
import uz.uzum.feature.lanronex.impl.config.LanronexPlayExperiment
import bottomnav.GetBottomNavItems
import quick.cart.CartActionHandler
import quick.cart.SkuViewEventHandler
import com.telsatro.keanalytics.interactors.install.SendInstallEvent
import app.coroutines.BooleanCondition
import datetime.DateLabelFormatter
import app.deeplink.DeeplinkHandler
import app.analytics5.EventWrapper
import deeplink.DeepLinkViewModel
import app.media.source.MediaSource
import app.notifications3.NotificationsViewModel
import app.empty.popular.PopularOfferInteractor
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import app.analytics.buffer.factory
import product.ProductGateway
import app.productcard2.ProductCardViewModel
import app.di.module.ReleaseKeyProvider
import app.di.module.SecretsReleaseKeyProvider
import cart.data.CartNewExperimentImpl
import reporting.Analytics1
import ru.mivevik.ui.subscription.SubscriptionViewModel
import el0.AnalyticsTracker
import search.SearchProvider
import notifications.SettingsConfig
import navigation.NavigationTracker
import app.version.api.VersionApi
import app.version.api.VersionRepository
import app.viewmodels.ChatListViewModel
import app.viewmodels.MainViewModel
import activityholder.ActivityHolder
import app.mobileactions.api.MobileActionsApi
import app.permission.state.PermissionStateChecker
import app.permission.state.PermissionStateQuery
import app.permission.state.PermissionStateSetter
import app.permission.state.PermissionStateSetterImpl
import app.prefs.PrefsHolder
import chatdata.ChatNotificationsImpl
import config.ServiceTag
import org.koin.core.qualifier.named
import permission.PermissionChecker
import permission.analytics.PermissionEventTracker
import permission.analytics.PermissionEventTrackerImpl
import retrofit2.Retrofit
import app.viewmodels.MessageViewModel
import account.AccountStore
import account.AccountStoreImpl
import app.featureflags.NordeVexConfigGateway
import bottomnav.BottomNavSource
import flags.SessionFlags
import location.domain.SendCurrentLocationToAnalyticsImpl
import location.domain.SendLocationToAnalytics
import push.PushSettings
import analytics.events2.ImpressionTracker
import analytics.events2.ProductImpressionTracker
import app.mainpage.GetMainPageData
import app.onboarding.di.formatterFactory
import app.onboarding.di.onboardingViewModelFactory
import app.onboarding.di.presenterFactory
import app.onboarding.di.repositoryFactory
import mainpage.MainPageViewModel
import mainpage.gateway.MainPageGateway
import mainpage.gateway.MainPageGatewayImpl
import productsheet.ProductSheetPresenter
import app.items.ItemsLoader
import app.reviews.gateway.DrabeTiaBlockGateway
import app.storage.KeyValueStorage
import app.auth.bridge.VoidAction
import app.items.ItemExecutor
import app.reviews.gateway.DrabeTiaBlockTrigger
import app.screen.viewmodel.CompositionViewModel
import app.telnonia.TelnoNiaApi
import drabetia.DrabeTiaScreen
import drabetia.DrabeTiaViewModel
import feed.FeedService
import feed.FeedServiceImpl
import org.koin.core.parameter.parametersOf
import uz.uzum.feature.onboarding.domain.GetOnBoardingExperimentGroup
import uz.uzum.feature.onboarding.domain.GetOnBoardingExperimentGroupImpl

/**
 * Keeps the module in a property of an object, so the module value is built once, the first time
 * AppModules is accessed.
 */
object AppModules {
val appModule = module {
    // ViewModelFactory is handed over as the whole view-model definition, so what it reads from
    // the scope and parameters decides what this entry needs.
    viewModel(definition = ViewModelFactory)
    // DeeplinkHandler's argument is taken from the call-site parameters by type, not from the
    // container, so resolving it without one fails.
    factory { params -> DeeplinkHandler(params.get()) }
    factory<CartActionHandler> { SkuViewEventHandler() }
    factory { PopularOfferInteractor(get()) }
    factory<BooleanCondition> { CartNewExperimentImpl(get()) }
    factory { SubscriptionViewModel(get(), get(), get()) }
    factory { AnalyticsTracker(get()) }
    factory { SearchProvider() }
    factory(definition = AdapterFactoryDefinition)
    factory(definition = CheckoutViewModelFactoryDefinition)
    factory(definition = ViewModelFactoryDefinition)
    factory(definition = ProfileViewModelFactoryDefinition)
    factory(definition = CatalogViewModelFactoryDefinition)
    factory(definition = UiFactory)

    // AvatarRepository is an import alias for app.user2.UserSettings, so this resolves the
    // UserSettings binding.
    viewModel { AvatarViewModel(get<AvatarRepository>()) }
    factory { DateLabelFormatter(get()) }
    factory<VersionApi> { VersionRepository(get()) }
    factory { SendInstallEvent() }
    factory { BirthdayPresents(get(), get()) }
    // The BirthdayApi proxy comes from the Retrofit registered under ServiceTag.Api's value; as a
    // factory, create runs again on each resolution.
    factory { get<Retrofit>(named(ServiceTag.Api.value)).create(feature.birthday.BirthdayApi::class.java) }
    viewModel { DeepLinkViewModel(get()) }
    // ReaderFactory backs both ProductGateway and ProductSource; since both are factories, each
    // type gets its own fresh object, never a shared one.
    factory<ProductGateway>(definition = ReaderFactory)
    factory<app.contract.ProductSource>(definition = ReaderFactory)
    // Builds one Coil ImageLoader from the Context binding and passes it to app.imageloader.f_2;
    // as a single this runs at most once per container.
    single { app.imageloader.f_2(coil.ImageLoader.Builder(get<android.content.Context>()).build()) }
    factory { get<Retrofit>(named(ServiceTag.Api.value)).create(product.ProductApi::class.java) }
    // ApiClientFactory reads this binding, so each NordeVexAppCallback it builds gets its own
    // SecretsReleaseKeyProvider.
    factory<ReleaseKeyProvider> { SecretsReleaseKeyProvider() }
    factory { EventWrapper(get()) }
    factory { NavigationTracker(get()) }
    factory(definition = ProfileViewModelFactory)
    single(definition = ApplicationFactory)

    factory { AnalyticsHolder(get()) }

    factory { Analytics1() }
    // Order within the module does not matter here: get() runs only when this factory is invoked,
    // by which time every entry below is registered.
    factory<GetBottomNavItems> { BottomNavItemsImpl(get(), get(), get()) }
    // BottomNavItemsImpl's toggle: the Play tab while the remote Play experiment is on.
    factory { get<DependencyContainer>().let { experiments -> FeatureToggle { experiments.isEnabled(LanronexPlayExperiment()) } } }
    factory { SettingsConfig(get()) }
    // MainViewModel's and MainActivity's parts that no other module registers.
    single { ActivityHolder() }
    factory { ChatNotificationsImpl() }
    factory { PrefsHolder(get()) }
    factory { PermissionChecker(get()) }
    factory { get<Retrofit>(named(ServiceTag.Api.value)).create(MobileActionsApi::class.java) }
    factory<PermissionStateSetter> { PermissionStateSetterImpl(get(), get()) }
    factory<PermissionStateQuery> { PermissionStateChecker(get(), get()) }
    factory<PermissionEventTracker> { PermissionEventTrackerImpl(get()) }
    // PushSettings has no implementation of its own here: it resolves through the
    // NordeVexConfigGateway binding, returning whatever that binding yields.
    factory<PushSettings> { get<NordeVexConfigGateway>() }
    factory<AccountStore> { AccountStoreImpl(get(), get(), get()) }
    // The anonymous object overrides nothing, so whatever SessionFlags declares runs its interface
    // defaults.
    factory<SessionFlags> { object : SessionFlags {} }
    // The extra tab follows the signed-in state it is given.
    factory<BottomNavSource> { BottomNavSource { isEnabled -> isEnabled } }
    factory<SendLocationToAnalytics> { SendCurrentLocationToAnalyticsImpl(get(), get()) }
    // The home tab's definitions from the onboarding module (app.onboarding.di), which stays out of
    // the build with the vertical offers screen it also registers.
    viewModel<MainPageViewModel>(definition = onboardingViewModelFactory)
    factory<GetMainPageData>(definition = presenterFactory)
    factory<MainPageGateway> { MainPageGatewayImpl(get(), get()) }
    // These two types are served by the onboarding module's repositoryFactory and formatterFactory
    // definition values rather than by constructors called here.
    factory<ProductImpressionTracker>(definition = repositoryFactory)
    factory<ProductSheetPresenter>(definition = formatterFactory)
    factory { ImpressionTracker(get(), get(), get(), get()) }
    // Declares no members yet: the click tracking its callers ask of it stays out of the build with them.
    factory<KeyValueStorage> { object : KeyValueStorage {} }
    factory<ItemsLoader> { DrabeTiaBlockGateway(get()) }
    // The reviews screen's page of items awaiting a review: FeedbackRequiredFragment hands the order under review and its scope id.
    factory<app.feedback.gateway.ItemsWithoutReviewGateway> { app.feedback.gateway.ItemsWithoutReviewGatewayImpl(get()) }
    // Resolution must pass reviewingOrderId then scopeId; scopeId is forwarded as the parameter of
    // the fifth constructor argument, so that dependency is built for the same scope as the
    // screen.
    viewModel { (reviewingOrderId: Long, scopeId: String) ->
        feedback.FeedbackRequiredViewModel(get(), get(), get(), reviewingOrderId, get { parametersOf(scopeId) })
    }
    // The home page's "review your purchases" sheet: FeedService opens it on the home's scope.
    factory<FeedService> { (scopeId: String) -> FeedServiceImpl(scopeId) }
    // Resolution must pass the Dependencies first and the Args second; the VoidAction is created
    // with args.scopeId, and args and dependencies reach the view model unchanged.
    factory { (dependencies: CompositionViewModel.Dependencies, args: DrabeTiaScreen.Args) ->
        DrabeTiaViewModel(get<VoidAction> { parametersOf(args.scopeId) }, get(), get(), args, dependencies)
    }
    factory<ItemExecutor> { DrabeTiaBlockTrigger(get()) }
    factory { get<Retrofit>(named(ServiceTag.Api.value)).create(TelnoNiaApi::class.java) }
    factory<GetOnBoardingExperimentGroup> { GetOnBoardingExperimentGroupImpl(get()) }
    // A themed section's page (DorraNoFragment hands the section's id, its category id, the home's scope id and
    // whether it is the first tab, which also shows the streams block).
    viewModel { (dorraNoId: Long, categoryId: Long, _: String, isMainTab: Boolean) ->
        app.dorrano.DorraNoViewModel(
            paginatedOfferContent = {
                app.mainpage.paging.DorraNoPagingSource(
                    mainpage.gateway.DorraNoGatewayGraphQL(get(), dorraNoId.toInt(), categoryId), get(), get(), isMainTab,
                )
            },
            endTime = categoryId,
            cartRepository = get(),
            getAddToCartAction = get(),
            analyticsTracker = get(),
            productImpressionTracker = get(),
            dependencyContainer = analytics.events2.ConfigHolder(get()),
            uzumPlayRepository = get(),
        )
    }
    // Help sections (FAQ): FaqFragment hands its scope id and router.
    factory { faq.remote.FaqRemoteSource(get(named(ServiceTag.Api.value))) }
    // FaqInteractor receives the FaqRemoteSource built above, whose own argument is resolved under
    // the ServiceTag.Api qualifier.
    factory { faq.data.FaqInteractor(get()) }
    // Callers pass the scope id before the router, while FaqSectionsViewModel receives the router
    // before the scope id.
    viewModel { (scopeId: String, router: app.navigation3.AppRouter) -> app.faq.presentation.FaqSectionsViewModel(get(), router, scopeId) }
    // First-run onboarding (OnboardingActivity): its pages, analytics, permission tracking and saved states.
    viewModel {
        // The pages come from onBoardingPages() each time the view model is created, not from the
        // container; the Analytics wrapper takes one resolved dependency.
        uz.uzum.feature.onboarding.presentation.OnBoardingViewModel(
            uz.uzum.feature.onboarding.presentation.onBoardingPages(),
            uz.uzum.feature.onboarding.presentation.OnBoardingViewModel.Analytics(get()), get(), get(),
        )
    }
}
}
