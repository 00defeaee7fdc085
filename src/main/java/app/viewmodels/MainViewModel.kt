/*
 * Holds the state for a screen with a bottom tab bar. On construction it starts its background
 * work: cart sync, reading the stored city, fetching a missing account id, refreshing flags and
 * push settings, reporting a changed notification permission, sending location, and loading the
 * chat notification status. The extra-tab flag starts from chatCache's Boolean flow and passes
 * through bottomNav.isAvailable. It is then narrowed either by the BooleanCallback or by
 * chatNotificationsEnabled, which updateChatNotifications writes. Jobs built with this instance
 * use its internal members, and onActivityCreated starts two of them.
 */
package app.viewmodels

import account.AccountStore
import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.bridge.ProductNavigator
import app.auth3.FlowProvider
import app.auth3.NoArgAction
import app.auth3.SuspendAction
import app.auth3.SuspendTask
import app.callbacks.BooleanCallback
import app.cart7.CartItemsCountProvider
import app.cart7.CartSynchronizer
import app.cart7.ClearCart
import app.functional.BoolSupplier
import navigation.NavigationTracker
import app.notifications.data.NotificationContext
import permission.analytics.PermissionEventTracker
import app.permission.state.PermissionStateQuery
import app.permission.state.PermissionStateSetter
import app.popup2.PopupViewModel
import app.play.popup.GreetingPopup
import app.streams.greeting.DialogPolicy
import app.navigation2.TabNavigator
import android.net.Uri
import com.caltetix.android.ui.catalog.data.CategoryItem
import app.prefs.PrefsHolder
import auth.session.SessionStorage
import bottomnav.BottomNavSource
import bottomnav.GetBottomNavItems
import bottomnav.BottomNavItem
import kotlinx.coroutines.flow.flatMapLatest
import chatdata.ChatNotificationsImpl
import chatdomain.ChatNotifications
import data.source.FlagSource
import data.source.RefreshTrigger
import data.source.UserInfoSource
import events.dispatch
import firebase.init.DataStoreProvider
import flags.FeatureFlags
import flags.SessionFlags
import androidx.core.app.NotificationManagerCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import location.domain.SendLocationToAnalytics
import notifications.PushStatusEvent
import notifications.SettingsConfig
import notifications2.FlagStorage
import usecases.ItemsSource
import push.PushSettings
import push.PushTokenStore
import splash.UserCityStorage
import dratanex.OnboardingPopupCheck
import dratanex.DratanexBadgeSource
import user.api.UserFetcher
import viewmodelext.runInViewModel
import util3.ViewFinder
import app.resultsheet.ResultSheetState

class MainViewModel(
    popupViewModel: PopupViewModel,
    private val resources: DratanexBadgeSource,
    preferences: SharedPreferences,
    private val metricaSettings: ItemsSource,
    private val isPushEnabled: BooleanCallback,
    internal val locationSource: BoolSupplier,
    chatNotifications: ChatNotificationsImpl,
    private val userIdProvider: SessionStorage,
    internal val analytics: UserFetcher,
    private val pushSettings: PushSettings,
    internal val locationRepository: UserCityStorage,
    internal val settingsRepository: FlagStorage,
    internal val appMetricaController: FlagSource,
    internal val appMetricaStorage: RefreshTrigger,
    internal val chatRepository: SuspendAction,
    internal val locationTracker: SuspendTask,
    internal val messageStore: CartItemsCountProvider,
    internal val chatSettings: ClearCart,
    internal val chatStore: CartSynchronizer,
    internal val networkMonitor: PrefsHolder,
    notificationSettingsManager: NotificationContext,
    notificationChangeMonitor: SettingsConfig,
    private val unreadObserver: NoArgAction,
    internal val metricaStatusFetcher: UserInfoSource,
    internal val featureFlags: FeatureFlags,
    internal val userSession: ProductNavigator,
    private val accountStore: AccountStore,
    private val sessionFlags: SessionFlags,
    internal val deviceInfo: DataStoreProvider,
    internal val pushTokenStore: PushTokenStore,
    internal val navigationImpressionTracker: NavigationTracker,
    internal val pushRegistry: PermissionStateQuery,
    internal val pendingAction: PermissionStateSetter,
    private val locationProvider: SendLocationToAnalytics,
    bottomNav: BottomNavSource,
    private val chatCache: FlowProvider,
    internal val notificationChannel: OnboardingPopupCheck,
    internal val userProfile: PermissionEventTracker,
    val popupCondition: DialogPolicy,
    val popupPresenter: GreetingPopup,
    private val bottomNavItems: GetBottomNavItems,
) : ViewModel() {

    // Keeps the constructor's ChatNotificationsImpl typed as its ChatNotifications interface.
    private val chatNotifications: ChatNotifications = chatNotifications

    // Buffered channel: a value sent with no collector waits in the buffer, and receiveAsFlow
    // hands each value to a single collector, not to all of them.
    internal val eventChannel = Channel<Unit>(Channel.BUFFERED)
    internal val eventFlow = eventChannel.receiveAsFlow()
    // Set only by updateChatNotifications. initialFinishEventState reads it at each upstream
    // emission, so a change here alone produces no new value there.
    private val chatNotificationsEnabled = MutableStateFlow(false)
    val chatNotificationsState = chatNotificationsEnabled.asStateFlow()
    var isInitialized = true
    // The stored install id selects the popup model through popupViewModel.popup; an absent or
    // null key falls back to an empty string.
    val popupModel = (preferences.getString("installId", "") ?: "").let { installId ->
        popupViewModel.popup(installId)
    }
    // Filled by the fetch in init, and only when no account id was stored and an access token
    // exists.
    private val accountIdState = MutableStateFlow<String?>(null)
    private val lastLocation = MutableStateFlow<Any?>(null)
    private val actionChannel = Channel<Unit>(Channel.BUFFERED)
    val actionFlow = actionChannel.receiveAsFlow()
    // Obtained once at construction; finishEvent is built on it.
    private val chatCacheFlow: Flow<Boolean> = chatCache.invoke()

    // Equal repeated values are dropped before the suspending bottomNav.isAvailable call, and
    // mapLatest cancels a pending call when a newer value arrives. shareIn runs one upstream for
    // all collectors and stops it when the last collector leaves.
    val finishEvent = chatCacheFlow
        .distinctUntilChanged()
        .mapLatest { isEnabled -> bottomNav.isAvailable(isEnabled) }
        .shareIn(viewModelScope, SharingStarted.WhileSubscribed())

    // There is no replay or buffer, so an emit with no subscriber is lost, and with subscribers it
    // waits until each has taken the value. events exposes this same mutable flow.
    private val eventsFlow = MutableSharedFlow<MainEvent>()
    val events = eventsFlow
    // True only when the extra tab is available and the BooleanCallback also returns true. The
    // callback is read at each emission, not observed; for example, available true with the
    // callback false gives false.
    val finishEventState = finishEvent.mapLatest { isAvailable -> isAvailable && isPushEnabled.invoke() }

    // Starts at false and follows the badge status flow of resources while collected.
    internal val locationState = resources.badgeStatusFlow().stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(),
        false
    )

    init {
        // Cart synchronization runs in its own coroutine, so init doesn't wait on it.
        viewModelScope.launch { chatStore.synchronize() }
        // The user's city, as the back end keeps it, is stored for the screens that read it (the checkout's city).
        viewModelScope.launch { locationRepository.flow().collect {} }
        // The fetch happens only when no id is stored and a token exists: a stored "" with a token
        // triggers it, while a stored "42" does not.
        val accountId = preferences.getString("account_id", null)
        if (accountId.isNullOrEmpty()) {
            val accessToken = userIdProvider.getAccessToken()
            if (!accessToken.isNullOrEmpty()) {
                // Runs on the IO dispatcher; the fetched id replaces accountIdState.
                viewModelScope.launch(Dispatchers.IO) {
                    accountIdState.value = accountStore.fetchAccountId()
                }
            }
        }
        runInViewModel { featureFlags.refresh() }
        // Loads metricaSettings' items only when the BooleanCallback returns true at construction.
        if (isPushEnabled.invoke()) {
            updateMetricaNotificationStatus()
        }
        runInViewModel { pushSettings.sync() }

        // Reports the notification state whenever it differs from the one stored at the previous launch
        val preferencesHolder = notificationSettingsManager.preferences
        // Holds areNotificationsEnabled(), so true means notifications are allowed; that value is
        // stored under "disabled_push_notifications" and reported.
        val pushDisabled = NotificationManagerCompat.from(notificationSettingsManager.context).areNotificationsEnabled()
        val statusPreferences = preferencesHolder.sharedPreferences
        // Null on the first launch, when the key was never written. This read must come before the
        // write below, which would otherwise overwrite the previous value.
        val previousStatus = if (statusPreferences.contains("disabled_push_notifications")) {
            statusPreferences.getBoolean("disabled_push_notifications", false)
        } else {
            null
        }
        statusPreferences.edit().putBoolean("disabled_push_notifications", pushDisabled).apply()
        // On the first launch the current state is reported; afterwards it is reported only if it
        // differs. For example, stored true and now false gives false, while stored true and now
        // true gives null and nothing is sent.
        val changedStatus = if (previousStatus == null) {
            pushDisabled
        } else if (previousStatus != pushDisabled) {
            pushDisabled
        } else {
            null
        }
        if (changedStatus != null) {
            // Nothing is dispatched when the monitor has no client.
            notificationChangeMonitor.client?.dispatch(PushStatusEvent(changedStatus))
        }

        viewModelScope.launch { appMetricaStorage.refresh() }
        updateLocation()
        updateChatNotifications()
    }

    val state = MainViewModelState()
    // onStart gives collectors false before finishEvent's first value, and each later value counts
    // only while chat notifications are off. For example, available true with
    // chatNotificationsEnabled true gives false.
    val initialFinishEventState = finishEvent
        .onStart { emit(false) }
        .mapLatest { isAvailable -> isAvailable && !chatNotificationsEnabled.value }

    // The bottom bar's tabs: a fresh list is loaded each time the extra-tab state changes.
    val combinedFlow: Flow<List<BottomNavItem>> = initialFinishEventState
        .flatMapLatest { bottomNavItems() }

    // The cart's item count for the bottom bar badge.
    val cartCount: Flow<Int> get() = messageStore()

    // Flows the main screen collects; each hands on what is sent to it.
    val permissionRequests = MutableSharedFlow<List<String>>()
    val hideNavigationViewEvents = MutableSharedFlow<Unit>()
    val openHomeEvents = MutableSharedFlow<Unit>()
    val deeplinks = MutableSharedFlow<Uri>()
    val selectedTab = MutableSharedFlow<TabNavigator.Tab>()
    val categories = MutableSharedFlow<List<CategoryItem>>()
    val closeSilentAuth = MutableSharedFlow<Unit>()
    val profileBadgeUpdates = MutableSharedFlow<Unit>()
    val messages = MutableSharedFlow<Int>()

    /** Whether the payment result sheet is up; the screen that shows it resets it when it closes. */
    val resultSheetState = MutableStateFlow(ResultSheetState(false))

    fun setResultSheetState(state: ResultSheetState) {
        resultSheetState.value = state
    }

    fun dismissResultSheet() {
        resultSheetState.value = ResultSheetState(false)
    }
    val openCartFlag = OpenCartFlag()

    /** Hands the answers of a permission request round to [SetPermissionStatusJob]. */
    fun setPermissionStatus(permissions: Map<String, Boolean>) {
        // Passes the answers and this view model to the job, which ViewFinder.launch runs.
        ViewFinder.launch(this) { SetPermissionStatusJob(permissions, this@MainViewModel).run() }
    }

    /** Signed in: a stored token and the "signed_in" flag (the BooleanCallback), as a guest session has a token too. */
    fun isSignedIn(): Boolean = !userIdProvider.getAccessToken().isNullOrEmpty() && isPushEnabled.invoke()

    // Two separate coroutines, so the onboarding job starts without waiting for the permission
    // check to finish.
    fun onActivityCreated() {
        viewModelScope.launch { checkPermissionStatus() }
        viewModelScope.launch { SubscribeOnOnBoardingJob(this@MainViewModel).run() }
    }

    // First run (SubscribeOnOnBoardingJob): the first-language screen, or the onboarding itself; each sent once.
    internal val languageChangeChannel = Channel<Unit>(Channel.CONFLATED)
    val languageChange = languageChangeChannel.receiveAsFlow()
    internal val onboardingRouteChannel = Channel<Unit>(Channel.CONFLATED)
    val onboardingRoute = onboardingRouteChannel.receiveAsFlow()

    // An Exception from loading the items is caught and never reaches viewModelScope. It is
    // wrapped in a new Exception and passed with a message to nm0.a_2.a.f, after nm0.a_2.a.n
    // receives the class name.
    private fun updateMetricaNotificationStatus() {
        viewModelScope.launch {
            try {
                metricaSettings.loadItems()
            } catch (e: Exception) {
                nm0.a_2.a.n("MainViewModel")
                nm0.a_2.a.f(Exception(e), "Failed to update AppMetrica settings status")
            }
        }
    }

    // A thrown Exception from sending the location is caught and passed to nm0.a_2.a.f instead of
    // propagating.
    private fun updateLocation() {
        runInViewModel {
            try {
                locationProvider.send()
            } catch (e: Exception) {
                nm0.a_2.a.f(e, "Failed to obtain current location")
            }
        }
    }

    // Uses the same test as isSignedIn: without an access token, or with the BooleanCallback
    // false, it returns and leaves chatNotificationsEnabled unchanged.
    internal fun updateChatNotifications() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                if (userIdProvider.getAccessToken().isNullOrEmpty() || !isPushEnabled.invoke()) {
                    return@launch
                }
                // The fetched has flag becomes the chat notification state; when true, it also
                // turns the extra tab off in initialFinishEventState.
                val status = metricaStatusFetcher.fetchUserInfo()
                chatNotificationsEnabled.value = status.has
            } catch (e: Exception) {
                nm0.a_2.a.f(e, "Failed during update chat notification")
            }
        }
    }
}
