package app.di18

import account.AvatarRepository
import profile.analytics.AnalyticsHolder
import app.checkout.ApplicationHolder
import app.auth2.AuthViewModel
import app.sheet.AvatarViewModel
import feature.birthday.BirthdayPresents
import bottomnav.BottomNavTab
import quick.cart.CartActionHandler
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
import product.ProductGateway
import app.productcard2.ProductCardViewModel
import app.di.module.ReleaseKeyProvider
import reporting.Analytics1
import ru.mivevik.ui.subscription.SubscriptionViewModel
import search.SearchProvider
import notifications.SettingsConfig
import navigation.NavigationTracker
import app.version.api.VersionApi
import app.version.api.VersionRepository
import app.viewmodels.ChatListViewModel
import app.viewmodels.MainViewModel
import app.viewmodels.MessageViewModel

/**
 * Definitions here resolve by type when first requested; each get() inside a lambda needs a
 * matching definition in a loaded module, or that request throws.
 */
object AppModules {
val appModule = module {
    // viewModel instances belong to the requesting owner's ViewModelStore, so they survive
    // configuration changes.
    viewModel { MainViewModel() }
    factory { DeeplinkHandler() }
    factory { CartActionHandler() }
    factory { PopularOfferInteractor() }
    factory { BooleanCondition() }
    // factory builds a new instance on every request, so nothing registered this way is shared
    // between callers.
    factory { SubscriptionViewModel() }
    factory { SearchProvider() }
    factory { MediaSource() }
    factory { AuthViewModel() }
    factory { ProductCardViewModel() }
    factory { ChatListViewModel() }
    factory { MessageViewModel() }

    viewModel { AvatarViewModel(get<AvatarRepository>()) }
    factory { DateLabelFormatter(get()) }
    // Bound as VersionApi, so callers must request the interface; get<VersionRepository>() finds
    // no definition.
    factory<VersionApi> { VersionRepository(get()) }
    factory { SendInstallEvent() }
    factory { BirthdayPresents(get()) }
    viewModel { DeepLinkViewModel(get()) }
    factory { ProductGateway() }
    factory { ReleaseKeyProvider() }
    factory { EventWrapper() }
    factory { NavigationTracker() }
    factory { NotificationsViewModel() }
    // single creates one instance for the whole Koin application, on first request.
    single { ApplicationHolder() }

    factory { AnalyticsHolder() }

    factory { Analytics1() }
    factory { BottomNavTab() }
    factory { SettingsConfig() }
}
}
