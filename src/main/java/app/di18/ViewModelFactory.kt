package app.di18

import badges.BadgeCounter
import badges.BadgeSource
import bottomnav.BottomNavigation
import app.auth.bridge.ProductNavigator
import bridge.ScreenScope
import app.callbacks.BooleanCallback
import app.cart7.CartItemsCountProvider
import app.cart7.CartSynchronizer
import app.cart7.ClearCart
import splash.UserCityStorage
import config.ConfigRefresher
import config.RemoteConfigStore
import coordinator.CoordinatorTracker
import coordinator.ScreenCoordinator
import notifications2.FlagStorage
import app.auth3.FlowProvider
import usecases.ItemsSource
import location.domain.SendLocationToAnalytics
import app.viewmodels.MainViewModel
import app.navigation3.Navigator
import app.notifications.data.NotificationContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import permission.analytics.PermissionEventTracker
import app.permission.state.PermissionStateQuery
import app.permission.state.PermissionStateSetter
import app.popup2.PopupViewModel
import prefs.PreferenceStore
import prefs.PreferencesProvider
import auth.session.SessionStorage
import notifications.SettingsConfig
import source.DataAnchor
import data.source.FlagSource
import data.source.RefreshTrigger
import app.prefs.PrefsHolder
import app.functional.BoolSupplier
import tabs.TabSource
import app.auth3.NoArgAction
import app.auth3.SuspendAction
import app.auth3.SuspendTask
import data.source.UserInfoSource
import navigation.NavigationTracker
import user.api.UserFetcher

/**
 * Builds the MainViewModel; the caller must pass the screen name as the only parameter.
 */
object ViewModelFactory : Function2<Scope, ParametersHolder, MainViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): MainViewModel {
        // The name serves both as the ScreenScope id and as the coordinator's parameter, so both
        // refer to the same screen.
        val (name: String) = params
        // This one preferences instance goes to MainViewModel directly and also backs the
        // PreferenceStore created below.
        val preferences = scope.get<PreferencesProvider>().getPreferences()
        // The navigator comes from the screen scope with this id, created if missing.
        val navigator = scope.getKoin().getOrCreateScope<ScreenScope>(name).get<Navigator>()
        val badgeSource = scope.get<BadgeSource>()
        val itemsSource = scope.get<ItemsSource>()
        val booleanCallback = scope.get<BooleanCallback>()
        val boolSupplier = scope.get<BoolSupplier>()
        // PreferenceStore is constructed here rather than resolved, so each view model gets its
        // own store.
        val preferenceStore = PreferenceStore(preferences)
        val popupViewModel = scope.get<PopupViewModel>()
        val sessionStorage = scope.get<SessionStorage>()
        val userFetcher = scope.get<UserFetcher>()
        val remoteConfigStore = scope.get<RemoteConfigStore>()
        val userCityStorage = scope.get<UserCityStorage>()
        val flagStorage = scope.get<FlagStorage>()
        val flagSource = scope.get<FlagSource>()
        val refreshTrigger = scope.get<RefreshTrigger>()
        val suspendAction = scope.get<SuspendAction>()
        val suspendTask = scope.get<SuspendTask>()
        val prefsHolder = scope.get<PrefsHolder>()
        val notificationContext = scope.get<NotificationContext>()
        val settingsConfig = scope.get<SettingsConfig>()
        val userInfoSource = scope.get<UserInfoSource>()
        val cartItemsCountProvider = scope.get<CartItemsCountProvider>()
        val clearCart = scope.get<ClearCart>()
        val cartSynchronizer = scope.get<CartSynchronizer>()
        val dataAnchor = scope.get<DataAnchor>()
        // The coordinator needs the navigator from the named scope; resolving it first is what
        // keeps this call valid.
        val screenCoordinator = scope.get<ScreenCoordinator>(parameters = CoordinatorParams(navigator, name))
        val permissionEventTracker = scope.get<PermissionEventTracker>()
        val coordinatorTracker = scope.get<CoordinatorTracker>()
        val productNavigator = scope.get<ProductNavigator>()
        val navigationTracker = scope.get<NavigationTracker>()
        val configRefresher = scope.get<ConfigRefresher>()
        val tabSource = scope.get<TabSource>()
        val permissionStateQuery = scope.get<PermissionStateQuery>()
        val permissionStateSetter = scope.get<PermissionStateSetter>()
        val sendLocationToAnalytics = scope.get<SendLocationToAnalytics>()
        val bottomNavigation = scope.get<BottomNavigation>()
        val noArgAction = scope.get<NoArgAction>()
        val badgeCounter = scope.get<BadgeCounter>()
        val flowProvider = scope.get<FlowProvider>()
        // Arguments are positional, and their order differs from the resolution order above, so
        // match each against MainViewModel's constructor, not the lines above.
        return MainViewModel(
            popupViewModel,
            badgeSource,
            preferences,
            itemsSource,
            booleanCallback,
            boolSupplier,
            preferenceStore,
            sessionStorage,
            userFetcher,
            remoteConfigStore,
            userCityStorage,
            flagStorage,
            flagSource,
            refreshTrigger,
            suspendAction,
            suspendTask,
            cartItemsCountProvider,
            clearCart,
            cartSynchronizer,
            prefsHolder,
            notificationContext,
            settingsConfig,
            userInfoSource,
            dataAnchor,
            screenCoordinator,
            productNavigator,
            permissionEventTracker,
            coordinatorTracker,
            navigationTracker,
            configRefresher,
            tabSource,
            permissionStateQuery,
            permissionStateSetter,
            sendLocationToAnalytics,
            bottomNavigation,
            noArgAction,
            badgeCounter,
            flowProvider,
        )
    }
}
