/*
 * Koin definition that gathers the main screen view model's dependencies and calls its
 * constructor. Almost every value is resolved from the given scope with get(), one is built fresh,
 * and the preferences come from the PreferencesProvider rather than from a direct binding. All
 * lookups run before the constructor call. So if any one of them has no binding, the whole build
 * fails before a MainViewModel exists.
 */
package app.di18

import app.auth.bridge.ProductNavigator
import account.AccountStore
import app.play.popup.GreetingPopup
import app.streams.greeting.DialogPolicy
import bottomnav.BottomNavSource
import bottomnav.GetBottomNavItems
import chatdata.ChatNotificationsImpl
import dratanex.DratanexBadgeSource
import dratanex.OnboardingPopupCheck
import firebase.init.DataStoreProvider
import flags.FeatureFlags
import flags.SessionFlags
import push.PushSettings
import push.PushTokenStore
import app.callbacks.BooleanCallback
import app.cart7.CartItemsCountProvider
import app.cart7.CartSynchronizer
import app.cart7.ClearCart
import splash.UserCityStorage
import notifications2.FlagStorage
import app.auth3.FlowProvider
import usecases.ItemsSource
import location.domain.SendLocationToAnalytics
import app.viewmodels.MainViewModel
import app.notifications.data.NotificationContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import permission.analytics.PermissionEventTracker
import app.permission.state.PermissionStateQuery
import app.permission.state.PermissionStateSetter
import app.popup2.PopupViewModel
import prefs.PreferencesProvider
import auth.session.SessionStorage
import notifications.SettingsConfig
import data.source.FlagSource
import data.source.RefreshTrigger
import app.prefs.PrefsHolder
import app.functional.BoolSupplier
import app.auth3.NoArgAction
import app.auth3.SuspendAction
import app.auth3.SuspendTask
import data.source.UserInfoSource
import navigation.NavigationTracker
import user.api.UserFetcher

/**
 * Builds the MainViewModel from the scope; parameters are ignored.
 */
object ViewModelFactory : Function2<Scope, ParametersHolder, MainViewModel> {
    /**
     * The order of resolution here is independent of the order of arguments; only the constructor
     * call below must match MainViewModel's parameter list.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): MainViewModel {
        // This one preferences instance goes to MainViewModel directly.
        val preferences = scope.get<PreferencesProvider>().getPreferences()
        // Each get() below returns whatever its binding yields: a shared instance for single or
        // scoped bindings, and a new one for factories.
        val badgeSource = scope.get<DratanexBadgeSource>()
        val itemsSource = scope.get<ItemsSource>()
        val booleanCallback = scope.get<BooleanCallback>()
        val boolSupplier = scope.get<BoolSupplier>()
        // Constructed here rather than resolved, so each view model gets its own chat notifications.
        val chatNotifications = ChatNotificationsImpl()
        // This is resolved here but passed as the first constructor argument.
        val popupViewModel = scope.get<PopupViewModel>()
        val sessionStorage = scope.get<SessionStorage>()
        val userFetcher = scope.get<UserFetcher>()
        val pushSettings = scope.get<PushSettings>()
        val userCityStorage = scope.get<UserCityStorage>()
        val flagStorage = scope.get<FlagStorage>()
        val flagSource = scope.get<FlagSource>()
        val refreshTrigger = scope.get<RefreshTrigger>()
        val suspendAction = scope.get<SuspendAction>()
        val suspendTask = scope.get<SuspendTask>()
        // prefsHolder is a separate binding from the preferences above, and both are passed to the
        // view model.
        val prefsHolder = scope.get<PrefsHolder>()
        val notificationContext = scope.get<NotificationContext>()
        val settingsConfig = scope.get<SettingsConfig>()
        val userInfoSource = scope.get<UserInfoSource>()
        // The three cart values are passed side by side, right after suspendTask.
        val cartItemsCountProvider = scope.get<CartItemsCountProvider>()
        val clearCart = scope.get<ClearCart>()
        val cartSynchronizer = scope.get<CartSynchronizer>()
        val featureFlags = scope.get<FeatureFlags>()
        // This is resolved early but passed just before dialogPolicy.
        val permissionEventTracker = scope.get<PermissionEventTracker>()
        // It is looked up without definition parameters, so its binding must not require one.
        val productNavigator = scope.get<ProductNavigator>()
        val navigationTracker = scope.get<NavigationTracker>()
        val accountStore = scope.get<AccountStore>()
        val sessionFlags = scope.get<SessionFlags>()
        val dataStoreProvider = scope.get<DataStoreProvider>()
        val pushTokenStore = scope.get<PushTokenStore>()
        val permissionStateQuery = scope.get<PermissionStateQuery>()
        val permissionStateSetter = scope.get<PermissionStateSetter>()
        val sendLocationToAnalytics = scope.get<SendLocationToAnalytics>()
        // bottomNavigation and bottomNavItems are different types, BottomNavSource and
        // GetBottomNavItems, and they are passed in separate positions.
        val bottomNavigation = scope.get<BottomNavSource>()
        // This is resolved near the end but passed before userInfoSource in the constructor call.
        val noArgAction = scope.get<NoArgAction>()
        val onboardingPopupCheck = scope.get<OnboardingPopupCheck>()
        // flowProvider is passed before onboardingPopupCheck, which is the reverse of the order in
        // which they are resolved.
        val flowProvider = scope.get<FlowProvider>()
        val dialogPolicy = scope.get<DialogPolicy>()
        val greetingPopup = scope.get<GreetingPopup>()
        val bottomNavItems = scope.get<GetBottomNavItems>()
        // Arguments are positional, so moving one means checking MainViewModel's parameter list;
        // each local above is passed exactly once.
        return MainViewModel(
            popupViewModel,
            badgeSource,
            preferences,
            itemsSource,
            booleanCallback,
            boolSupplier,
            chatNotifications,
            sessionStorage,
            userFetcher,
            pushSettings,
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
            noArgAction,
            userInfoSource,
            featureFlags,
            productNavigator,
            accountStore,
            sessionFlags,
            dataStoreProvider,
            pushTokenStore,
            navigationTracker,
            permissionStateQuery,
            permissionStateSetter,
            sendLocationToAnalytics,
            bottomNavigation,
            flowProvider,
            onboardingPopupCheck,
            permissionEventTracker,
            dialogPolicy,
            greetingPopup,
            bottomNavItems,
        )
    }
}
