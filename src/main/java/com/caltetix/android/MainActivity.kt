/*
 * Hosts the app's screens under a bottom tab bar and routes every launch or new intent to a first
 * screen. In onCreate it turns view model flows into UI actions (permission requests, tab
 * selection, badges, deeplinks, messages), sets up analytics and the status bar, and picks a
 * screen from the intent extras. After that, for users who finished onboarding, it replays a
 * stored AppsFlyer deep link or passes the intent to the deeplink handler. The navigator is bound
 * to its holder from onResumeFragments until onPause. Permission requests are queued and served
 * one batch at a time, and their answers are merged before going back to the view model; the
 * companion builds the intents whose extras are read back here.
 */
package com.caltetix.android

import activityholder.ActivityHolder
import app.address.ui.SelectAddressMode
import app.checkout.ApplicationHolder
import app.checkout.TrackerType
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import app.base2.NavigationActivity
import app.catalog.CategoryFragment
import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLinkResult
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.security.ProviderInstaller
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.telsatro.keanalytics.KEAnalytics
import com.telsatro.keanalytics.data_classes.EventTypes
import com.telsatro.keanalytics.network.PushNotificationUtils
import com.caltetix.android.databinding.ActivityMainBinding
import com.caltetix.android.ui.catalog.data.CategoryItem
import app.deeplink.DeeplinkHandler
import deeplinkclick.DeeplinkClickListener
import deeplinkclick.DeeplinkModuleDeclaration
import app.map.DeliveryMapFragmentFactory
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.AppLog
import mainscreen.BottomNavigationListener
import app.main.flows.BottomNavigationInitCoroutine
import app.main.flows.InsetsMarginListener
import app.main.flows.OnboardingRouteCollector
import app.main.flows.LanguageChangeCollector
import app.main.flows.PopupShowCoroutine
import app.navigation3.Navigator
import app.navigation3.Attachable
import navigationhost.BottomNavigationHost
import notification.settings.SettingListener
import settings.AllSettingsFragment
import app.cabinet.Callback
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import storage.LoggerSource
import app.fragments.DefaultScreenFactory
import app.logging3.DebugReporter
import app.fragments.ChatScreen
import app.fragments.NotificationSettingFactory
import app.fragments.Screens
import paymentresult.ResultSheetListener
import app.fragments.SelectAddressFactory
import app.fragments.SupportChatScreen
import routing.ScreenRouter
import routing.ScreenRouterConfig
import app.navigation4.FragmentScreen
import app.notifications.settings.NotificationSetting
import signed.SignedSection
import startup.FirebaseApps
import statusbar.StatusBarUtil
import app.navigation2.TabNavigator
import uz.uzum.app.R
import app.viewmodels.MainViewModel
import app.viewmodels.signOut
import ru.mivevik.feature.delivery.map.domain.model.Sku
import java.lang.ref.WeakReference
import java.util.LinkedList

/**
 * Implements several callback interfaces so that fragments and modules can call back into the
 * activity; most of those overrides either navigate through requireNavigator() or show or hide the
 * tab bar.
 */
class MainActivity : NavigationActivity(), SignedSection.Listener, BottomNavigationHost, SettingListener, TabNavigator,
    ResultSheetListener, Callback, host.ActivityHost, CategoryFragment.Callbacks {

    private val analyticsTracker: ApplicationHolder by inject()
    /**
     * Resolved lazily from the activity scope; attach in onResumeFragments and detach in onPause
     * must stay paired.
     */
    private val navigatorHolder: Attachable by lazy {
        scope.get<Attachable>()
    }
    /**
     * Built on first use, with this activity passed to the scope as its parameter.
     */
    val navigator: Navigator by lazy {
        scope.get<Navigator> { parametersOf(this) }
    }
    private val activityHolder: ActivityHolder by inject()
    private val deviceInfoReporter: DebugReporter by inject()

    // Koin module that passes deeplink clicks to this activity's deeplink handler
    private val deeplinkModule: Module = module(
        createdAtStart = false,
        moduleDeclaration = DeeplinkModuleDeclaration(
            DeeplinkClickListener { uri -> deeplinkHandler.handleDeeplink(uri, null) }
        )
    )
    private val screenRouter: ScreenRouter by inject {
        parametersOf(requireNavigator(), scopeId)
    }
    private val screenRouterConfig: ScreenRouterConfig by inject()

    /**
     * FIFO queue of permission batches; each entry is one list emitted by
     * viewModel.permissionRequests.
     */
    val pendingPermissions = LinkedList<List<String>>()
    /**
     * True while the system dialog for a launched batch is open; requestPendingPermissions returns
     * at once while it is set.
     */
    private var isPermissionRequestInFlight = false
    /**
     * Collects answers across batches in insertion order; a later answer for the same permission
     * overwrites an earlier one. It is emptied only after delivery to the view model.
     */
    private val permissionResults = LinkedHashMap<String, Boolean>()
    /**
     * Merges the answers, clears the in-flight flag, then either serves the next queued batch or
     * delivers everything at once. Example: with batches [A, B] and [C] queued, the first callback
     * stores A and B and requests C; the second stores C, finds the queue empty and sends {A, B,
     * C} in one map.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        permissionResults.putAll(permissions)
        isPermissionRequestInFlight = false

        if (pendingPermissions.isNotEmpty()) {
            requestPendingPermissions()
        } else {
            // Copied before clearing, so the map handed to the view model is not emptied by the
            // clear below.
            val results = permissionResults.toMap()
            permissionResults.clear()
            viewModel.setPermissionStatus(results)
        }
    }

    val binding: ActivityMainBinding by lazy {
        ActivityMainBinding.inflate(layoutInflater)
    }
    /**
     * Scoped by scopeId, the same id passed to the home, cart and category screens.
     */
    val viewModel: MainViewModel by viewModel { parametersOf(scopeId) }
    val deeplinkHandler: DeeplinkHandler by inject { parametersOf(this) }

    lateinit var bottomNavigation: BottomNavigationView
    val navigationListener = BottomNavigationListener(this)
    /**
     * Set by the categories collector in onCreate; reading it before the first emission throws
     * UninitializedPropertyAccessException.
     */
    lateinit var categories: List<CategoryItem>
    /**
     * Any preference change recomputes the profile badge. The listener is kept in a field so it
     * stays reachable while registered.
     */
    private val preferenceChangeListener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ ->
        updateProfileBadge()
    }

    fun requestPendingPermissions() {
        // A batch in flight is answered first; its callback serves the rest of the queue.
        if (isPermissionRequestInFlight) return
        // poll returns null on an empty queue, which ends the chain.
        val nextPermissions = pendingPermissions.poll() ?: return

        // This local shadows the field of the same name; the field is reached below through
        // this.permissionResults.
        val permissionResults = nextPermissions.map { permission ->
            ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
        }

        // all on an empty list is true, so an empty batch counts as granted: it is skipped while
        // more are queued, and launched with an empty array when it is the last one.
        val isAllGranted = permissionResults.all { it }
        // A granted batch with more queued counts as answered; the last batch is still launched so
        // the combined answers reach the view model.
        if (isAllGranted && pendingPermissions.isNotEmpty()) {
            nextPermissions.forEach { this.permissionResults[it] = true }
            requestPendingPermissions()
            return
        }

        // The flag is set before launching, so a batch emitted while the dialog is open waits in
        // the queue and is not launched a second time.
        isPermissionRequestInFlight = true
        permissionLauncher.launch(nextPermissions.toTypedArray())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loaded before anything can fire a deeplink click; it is unloaded in onPause only when
        // the activity is finishing.
        loadKoinModules(deeplinkModule)
        setContentView(binding.root)

        lifecycleScope.launch {
            // Each emitted batch joins the queue; if a batch is already in flight, the call only
            // queues it.
            viewModel.permissionRequests.collect { permissions ->
                pendingPermissions.add(permissions)
                requestPendingPermissions()
            }
        }
        lifecycleScope.launch {
            viewModel.hideNavigationViewEvents.collect { hideNavigationView() }
        }
        lifecycleScope.launch {
            viewModel.openHomeEvents.collect { openHomeScreen() }
        }
        lifecycleScope.launch {
            viewModel.deeplinks.collect { uri -> deeplinkHandler.handleDeeplink(uri, null) }
        }
        lifecycleScope.launch { OnboardingRouteCollector(this@MainActivity)() }
        lifecycleScope.launch { LanguageChangeCollector(this@MainActivity)() }
        lifecycleScope.launch { PopupShowCoroutine(this@MainActivity)() }
        // Called after the collectors above are launched, so events it triggers through those
        // flows have a collector waiting.
        viewModel.onActivityCreated()
        FirebaseApps.init(this)

        try {
            // Updates the security provider through Play Services; a repairable failure only posts
            // the system error notification, and onCreate continues either way.
            ProviderInstaller.installIfNeeded(this)
        } catch (e: GooglePlayServicesRepairableException) {
            GoogleApiAvailability.getInstance().showErrorNotification(this, e.connectionStatusCode)
        } catch (e: GooglePlayServicesNotAvailableException) {
            // ignored: Play Services are not available on this device
        }
        supportActionBar?.elevation = 0f
        initAnalyticsTracking()

        // Dropping the translucent flag and asking the window to draw system bar backgrounds lets
        // the window paint the status bar itself.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        StatusBarUtil.setup(this, 0.5f)

        // The screen resolution is reported only while analytics has none stored, so it is
        // normally sent once.
        if (KEAnalytics.deviceProperties.screenResolution.isNullOrEmpty()) {
            KEAnalytics.updateScreenResolution(cachedScreenSize)
        }
        deviceInfoReporter.debug(cachedScreenSize)

        // Assigned before any collector that touches the tab bar is launched below;
        // updateDratanexBadge, selectTab and updateProfileBadge all need it set.
        bottomNavigation = findViewById(R.id.navigationView)

        lifecycleScope.launch {
            viewModel.locationState.collect { updateDratanexBadge(it) }
        }

        lifecycleScope.launch {
            viewModel.selectedTab.collect { selectTab(it) }
        }

        // Removes layout transitions from the tab bar and each of its descendants, so that
        // changing items or badges does not animate.
        disableLayoutTransitions(bottomNavigation)
        // A null tint list keeps each icon's own colors instead of tinting them.
        bottomNavigation.itemIconTintList = null
        bottomNavigation.setOnItemSelectedListener(navigationListener)
        // Builds the tabs from the view model's items, and again whenever they change.
        lifecycleScope.launch { BottomNavigationInitCoroutine(this@MainActivity).run() }

        // Picks the first screen; the order of branches in handleIntentExtras decides which extra
        // wins.
        handleIntentExtras(intent)

        trackPushOpen(intent)
        // Computed once now, then again on each preference change through the listener registered
        // next.
        updateProfileBadge()
        preferences.registerOnSharedPreferenceChangeListener(preferenceChangeListener)

        lifecycleScope.launch {
            // The inner launchIn(this) makes the collection a child of the outer coroutine, so
            // both live until the lifecycle scope ends.
            viewModel.categories
                .onEach {
                    categories = it
                }
                .launchIn(this)
        }

        lifecycleScope.launch {
            // launchIn(lifecycleScope) starts a separate job, so the outer coroutine ends at once;
            // each emission pops one back stack entry.
            viewModel.closeSilentAuth
                .onEach {
                    supportFragmentManager.popBackStack()
                }
                .launchIn(lifecycleScope)
        }

        // Collection is suspended whenever the activity is not resumed, so badge updates are
        // applied only while it is in front.
        lifecycleScope.launchWhenResumed {
            viewModel.profileBadgeUpdates.collect { updateProfileBadge() }
        }

        lifecycle.coroutineScope.launch {
            viewModel.messages.collect { showMessage(it) }
        }

        // Writing this preference fires preferenceChangeListener, which is how chat state reaches
        // the profile badge.
        lifecycleScope.launch {
            viewModel.chatNotificationsState.collect { present ->
                preferences.edit().putBoolean(KEY_CHAT_NOTIFICATIONS_PRESENT, present).apply()
            }
        }

        // Set to true on each creation of the activity.
        preferences.edit().putBoolean(KEY_UNPAID_ORDER_VISIBLE, true).apply()

        AppsFlyerLib.getInstance().subscribeForDeepLink { result ->
            if (result.status == DeepLinkResult.Status.FOUND) {
                result.deepLink?.deepLinkValue?.let { deepLinkValue ->
                    // saving deep link until user enters the app
                    preferences.edit().putString(APPSFLYER_DEEPLINK_VALUE, deepLinkValue).apply()
                }
            }
        }

        // Deep links run only after onboarding. A stored AppsFlyer value takes precedence over the
        // intent and is removed before it is handled, so it is used once; on this path the launch
        // intent has already gone through handleIntentExtras as well.
        if (viewModel.networkMonitor.preferences.getBoolean(KEY_ONBOARDING_COMPLETED, false)) {
            val deepLinkFromOneLink = preferences.getString(APPSFLYER_DEEPLINK_VALUE, null)
            if (deepLinkFromOneLink != null) {
                preferences.edit().remove(APPSFLYER_DEEPLINK_VALUE).apply()
                val deepLinkUri = Uri.parse(deepLinkFromOneLink)
                deeplinkHandler.handleDeeplink(deepLinkUri, null)
            } else {
                deeplinkHandler.handleIntent(intent)
            }
        }
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // Attached only after the fragments have resumed.
        navigatorHolder.attach(navigator)
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Only ACTION_DOWN is checked, once per gesture, and the event is always passed on to
        // super so the tap still reaches its target.
        if (event.action == MotionEvent.ACTION_DOWN) {
            val focusedView = currentFocus
            if (focusedView is EditText) {
                val rect = Rect()
                focusedView.getGlobalVisibleRect(rect)
                // clear focus when the user taps outside of the focused input
                if (!rect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    focusedView.clearFocus()
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * Driven by viewModel.locationState; the badge is created on first call and then only shown or
     * hidden.
     */
    fun updateDratanexBadge(isAvailable: Boolean) {
        // The dratanex item may be absent from the menu; the badge is updated only when it exists.
        if (bottomNavigation.menu.findItem(R.id.navigation_dratanex) != null) {
            val badge = bottomNavigation.getOrCreateBadge(R.id.navigation_dratanex)
            badge.setVisible(isAvailable)
            badge.backgroundColor = getColor(R.color.colorPrimary)
        }
    }

    /**
     * Recurses through every descendant view; views that are not ViewGroups are left unchanged.
     */
    private fun disableLayoutTransitions(view: View) {
        if (view is ViewGroup) {
            view.layoutTransition = null
            val childCount = view.childCount
            for (i in 0 until childCount) {
                disableLayoutTransitions(view.getChildAt(i))
            }
        }
    }

    /**
     * binding.navigationView is the view with the id navigationView, the same id bottomNavigation
     * is found by.
     */
    fun hideNavigationView() {
        binding.navigationView.visibility = View.GONE
    }

    override fun showBottomNavigation() {
        bottomNavigation.visibility = View.VISIBLE
    }

    override fun hideBottomNavigation() {
        bottomNavigation.visibility = View.GONE
    }

    /**
     * The tab bar is made visible before navigating, because map launches hide it in onResume. The
     * signed or not-signed screen is chosen by viewModel.isSignedIn().
     */
    fun openProfileScreen() {
        binding.navigationView.visibility = View.VISIBLE

        if (viewModel.isSignedIn()) {
            requireNavigator().navigate(Screens.signedScreen(null), true)
        } else {
            requireNavigator().navigate(FragmentScreen(SCREEN_NOT_SIGNED, DefaultScreenFactory), true)
        }
    }

    /** The payment result a link opened is ready: the orders list shows the order (closing is the activity's finish). */
    override fun hide() {
        requireNavigator().navigate(Screens.ordersListScreen(), true)
    }

    fun openHomeScreen() {
        requireNavigator().navigate(Screens.homeScreen(scopeId), true)
    }

    /**
     * The first matching branch wins. An intent carrying both sign_out and to_profile only signs
     * out, and with no known extra the one-shot cart flag is checked before falling back to home.
     */
    private fun handleIntentExtras(intent: Intent) {
        when {
            intent.hasExtra(EXTRA_SIGN_OUT) -> {
                showMessage(R.string.auth_token_error)
                viewModel.signOut()
            }
            // With to_profile present but false, no branch navigates and no home fallback is
            // taken.
            intent.hasExtra(KEY_TO_PROFILE) -> {
                val toProfile = intent.getBooleanExtra(KEY_TO_PROFILE, false)
                if (toProfile) {
                    openProfileScreen()
                }
            }
            // createAuthIntent also sets to_sign_in, which is not checked here; only onBackPressed
            // reads it.
            intent.hasExtra(EXTRA_NEED_AUTH) -> {
                requireNavigator().navigate(
                    Screens.notSignedScreen(
                        phone = intent.getStringExtra(EXTRA_PHONE),
                        openedFromInstallment = intent.getBooleanExtra(
                            EXTRA_NEED_AUTH_FROM_INSTALLMENT,
                            false
                        )
                    ),
                    true
                )
            }
            intent.hasExtra(EXTRA_TO_CATEGORY) -> {
                requireNavigator().navigate(
                    Screens.categorySearchScreen(
                        intent.getLongExtra(EXTRA_CATEGORY_ID, -1L),
                        scopeId
                    ),
                    true
                )
            }
            intent.hasExtra(EXTRA_TO_PRODUCT) -> {
                viewModel.userSession.openProduct(
                    this,
                    intent.getIntExtra(EXTRA_PRODUCT_ID, -1)
                )
            }
            intent.hasExtra(EXTRA_TO_DELIVERY_MAP) -> {
                // A missing delivery point id reads as 0 and a missing SKU list as null; both go
                // to the map factory unchanged.
                val selectedDeliveryPointId = intent.getLongExtra(EXTRA_SELECTED_DELIVERY_POINT_ID, 0L)
                val skuList = intent.getParcelableArrayListExtra<Sku>(EXTRA_SKU_LIST)
                requireNavigator().navigate(
                    FragmentScreen(
                        SCREEN_DELIVERY_MAP,
                        DeliveryMapFragmentFactory(
                            selectedDeliveryPointId,
                            scopeId,
                            skuList,
                            true
                        )
                    ),
                    true
                )
            }
            intent.hasExtra(EXTRA_TO_SELECT_ADDRESS_MAP) -> {
                // Without parcelable address arguments the method returns and no screen is opened.
                val selectAddressArgs = intent.getParcelableExtra<SelectAddressMode>(EXTRA_SELECT_ADDRESS_ARGS) ?: return
                requireNavigator().navigate(FragmentScreen(SCREEN_SELECT_ADDRESS, SelectAddressFactory(selectAddressArgs)), true)
            }
            intent.hasExtra(EXTRA_TO_CHAT_SCREEN) -> {
                // A chat screen needs both ids; otherwise the support chat opens. A missing shop
                // id reads as 0 and a missing chat id as an empty string.
                if (intent.hasExtra(EXTRA_CHAT_ID) && intent.hasExtra(EXTRA_CHAT_SHOP_ID)) {
                    requireNavigator().navigate(
                        FragmentScreen(
                            SCREEN_CHAT,
                            ChatScreen(
                                intent.getStringExtra(EXTRA_CHAT_ID).orEmpty(),
                                intent.getLongExtra(EXTRA_CHAT_SHOP_ID, 0L)
                            )
                        ),
                        true
                    )
                } else {
                    requireNavigator().navigate(
                        FragmentScreen(
                            SCREEN_CHAT_SUPPORT,
                            SupportChatScreen.instance
                        ),
                        true
                    )
                }
            }
            intent.hasExtra(EXTRA_TO_ORDERS) -> {
                // The profile tab is marked first, so the orders list opens with the profile tab
                // selected.
                bottomNavigation.selectedItemId = R.id.navigation_profile
                requireNavigator().navigate(Screens.ordersListScreen(), true)
            }
            viewModel.openCartFlag.isSet() -> {
                // Reset before navigating, so the cart opens only once per set flag.
                viewModel.openCartFlag.reset()
                requireNavigator().navigate(Screens.cartScreen(scopeId), true)
            }
            else -> requireNavigator().navigate(Screens.homeScreen(scopeId), true)
        }
    }

    override fun onStartCompat() {
        // From API 30 the insets listener sits on the tab bar itself; below that, it sits on the
        // root layout.
        val target = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) binding.navigationView else binding.root
        ViewCompat.setOnApplyWindowInsetsListener(target, InsetsMarginListener(this))
    }

    override fun onBackPressed() {
        // Activities launched for one of these single-purpose extras close on back instead of
        // popping their back stack.
        if (intent.hasExtra(EXTRA_TO_DELIVERY_MAP) ||
            intent.hasExtra(EXTRA_TO_SELECT_ADDRESS_MAP) ||
            intent.hasExtra(EXTRA_TO_SIGN_IN) ||
            intent.hasExtra(EXTRA_TO_PRODUCT) ||
            intent.hasExtra(EXTRA_TO_CATEGORY)
        ) finish()
        else
            super.onBackPressed()
    }

    /**
     * Called for each intent delivered, from both onCreate and onNewIntent; intents without any of
     * the push keys report nothing.
     */
    private fun trackPushOpen(intent: Intent) {
        if (
            intent.hasExtra(KEY_FROM_PUSH) ||
            intent.hasExtra(KEY_PUSH_PAYLOAD) ||
            intent.hasExtra(KEY_APPMETRICA_PUSH)
        ) {
            // checking for the data in intent under different keys since the push
            // data is stored differently depending on the push type
            val data: String = intent.getStringExtra(EXTRA_PUSH_DATA_KEY)
                ?: intent.getStringExtra(KEY_PUSH_PAYLOAD)
                ?: intent.dataString.orEmpty()

            // reporting push open event to analytics right here
            PushNotificationUtils.reportPushEventToAnalytics(data, EventTypes.NOTIFICATION_OPENED)
        }
    }

    /**
     * Sends a screen view carrying campaign parameters from the intent URI, then a second one. If
     * utm_source is present, the whole query string is used; otherwise the referrer parameter is
     * used. Example: "?utm_source=a&utm_medium=b" yields "utm_source=a&utm_medium=b",
     * "?referrer=x" yields "x", and a URI with neither sends no second hit.
     */
    private fun initAnalyticsTracking() {
        val trackerType = TrackerType.APP_TRACKER
        val googleAnalytics = GoogleAnalytics.getInstance(analyticsTracker.application)
        val trackers = HashMap<TrackerType, Tracker>()
        if (!trackers.containsKey(trackerType)) {
            trackers[trackerType] = googleAnalytics.newTracker(R.xml.global_tracker)
        }
        val tracker = trackers[trackerType]
        tracker?.set("&cd", "MainActivityScreen")

        // With no intent data, only the screen name is set on the tracker.
        val data = intent.data ?: return
        if (tracker != null) {
            tracker.send(HitBuilders.ScreenViewBuilder().setCampaignParamsFromUrl(data.toString()).build())
        }
        val campaign: String? = if (data.getQueryParameter(KE_UTM_SOURCE_KEY) != null) {
            val query: String? = data.query
            query.toString()
        } else {
            data.getQueryParameter(KE_UTM_REFERRER_KEY)
        }
        if (campaign != null && tracker != null) {
            tracker.send(HitBuilders.ScreenViewBuilder().setCampaignParamsFromUrl(campaign).build())
        }
    }

    override fun onStart() {
        super.onStart()
        // Only whether a push token is stored gets logged, never its value.
        val pushPreferences = getKoin().get<LoggerSource>().getPreferences()
        val hasPushToken = !pushPreferences.getString(KEY_PUSH_TOKEN, "").isNullOrEmpty()
        AppLog.d("token: " + if (hasPushToken) "<set>" else "<empty>")
    }

    override fun onPause() {
        // Removes this activity from the shared holder map that onResume adds it to.
        val activities = activityHolder.activities
        if (activities.remove(this) != null) {
            val iterator = activities.keys.iterator()
            if (iterator.hasNext()) {
                WeakReference(iterator.next())
            }
        }
        // Detached before super.onPause, pairing with the attach in onResumeFragments.
        navigatorHolder.detach()
        super.onPause()
        // A paused activity that stays alive keeps its deeplink module; it is unloaded only when
        // the activity is finishing.
        if (isFinishing) {
            unloadKoinModules(deeplinkModule)
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume registers the activity under itself as key, with a weak reference as value.
        activityHolder.activities[this] = WeakReference(this)
        // The tab bar is hidden for map launches and shown for every other launch, on each resume.
        if (intent.hasExtra(EXTRA_TO_DELIVERY_MAP) || intent.hasExtra(EXTRA_TO_SELECT_ADDRESS_MAP)) {
            binding.navigationView.visibility = View.GONE
        } else {
            binding.navigationView.visibility = View.VISIBLE
        }
        // The popup is shown on every resume for which popupCondition allows it.
        if (viewModel.popupCondition.shouldShow()) {
            viewModel.popupPresenter.show(supportFragmentManager)
        }
    }

    override fun signInScreen() {
        requireNavigator().navigate(Screens.signedScreen(null), true)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        trackPushOpen(intent)
        // Unlike onCreate, only one of the two routes runs here. getIntent() is not replaced, so
        // onResume and onBackPressed still read the extras of the launch intent.
        when (viewModel.featureFlags.isEnabled(FLAG_FACEBOOK_SDK_ENABLED)) {
            true -> handleIntentExtras(intent)
            else -> deeplinkHandler.handleIntent(intent)
        }
    }

    /** The cabinet's settings row: opens the settings list. */
    override fun execute() {
        requireNavigator().navigate(FragmentScreen("settings") { AllSettingsFragment() }, true)
    }

    /**
     * Opens the chosen notification setting under the signed screen key.
     */
    override fun onSettingSelected(notificationSetting: NotificationSetting) {
        requireNavigator().navigate(
            FragmentScreen(SCREEN_SIGNED, NotificationSettingFactory(notificationSetting)), true
        )
    }

    override fun showSignedScreen() {
        requireNavigator().navigate(
            FragmentScreen(
                SCREEN_SIGNED,
                DefaultScreenFactory
            ), true
        )
    }

    /**
     * Returns early when the menu has no profile item. The badge shows if either order or chat
     * notifications are flagged, for example order false and chat true gives a visible badge.
     */
    fun updateProfileBadge() {
        if (bottomNavigation.menu.findItem(R.id.navigation_profile) == null) return
        val isOrderNotificationPresent = preferences.getBoolean(
            KEY_ORDER_NOTIFICATIONS_PRESENT,
            false
        )
        val isChatNotificationPresent = preferences.getBoolean(
            KEY_CHAT_NOTIFICATIONS_PRESENT,
            false
        )

        val badge = bottomNavigation.getOrCreateBadge(R.id.navigation_profile)
        badge.setVisible(isOrderNotificationPresent || isChatNotificationPresent)
        badge.backgroundColor = getColor(R.color.colorPrimary)
    }

    // The catalog's bad-internet dialog: repeat loads the catalog again.
    override fun onDialogConfirmed() {
        supportFragmentManager.fragments.filterIsInstance<CategoryFragment>().forEach { it.viewModel.load() }
    }

    /**
     * Clears the bottom margin that checkHeightDiff adds to the tab bar.
     */
    override fun onRetry() {
        val navigationView = binding.navigationView
        val params = navigationView.layoutParams as ViewGroup.MarginLayoutParams
        params.bottomMargin = 0
        navigationView.layoutParams = params
    }

    /**
     * Only marks the feed item as checked; it does not navigate.
     */
    override fun resetTabs() {
        selectTab(TabNavigator.Tab.FEED)
    }

    // The activity holds no scrolling view of its own; each screen keeps its own scroll position.
    override fun scrollToTop() {}

    // Shows the tab bar again (the home screen on resume, a full-screen page once it stops).
    override fun refresh() {
        showBottomNavigation()
    }

    // Hides the tab bar while a full-screen page is shown (its callers: "while the nav bar is hidden").
    override fun clearBackStack() {
        hideBottomNavigation()
    }

    override fun openSearch() {
        selectTab(TabNavigator.Tab.SEARCH)
    }

    // The covered height is the part of the window's root below its visible frame; onRetry drops
    // the margin again.
    override fun checkHeightDiff(activity: android.app.Activity) {
        val decorView = activity.window.decorView
        val visible = Rect()
        decorView.getWindowVisibleDisplayFrame(visible)
        val heightDiff = (decorView.rootView.height - visible.bottom).coerceAtLeast(0)
        val navigationView = binding.navigationView
        val params = navigationView.layoutParams as ViewGroup.MarginLayoutParams
        params.bottomMargin = heightDiff
        navigationView.layoutParams = params
    }

    /**
     * Maps each tab to its menu id and sets only that item's checked state; an id missing from the
     * menu is skipped.
     */
    override fun selectTab(item: TabNavigator.Tab) {
        val itemId = when (item) {
            TabNavigator.Tab.FEED -> R.id.navigation_home
            TabNavigator.Tab.SEARCH -> R.id.navigation_search
            TabNavigator.Tab.CART -> R.id.navigation_cart
            TabNavigator.Tab.FAVORITE -> R.id.navigation_favorite
            TabNavigator.Tab.PROFILE -> R.id.navigation_profile
        }
        bottomNavigation.menu.findItem(itemId)?.isChecked = true
    }

    /**
     * Builds the intents this activity reads. The extra keys are private, so only these builders
     * and the activity itself use them.
     */
    companion object IntentFactory {
        const val DEFAULT_CODE = 0
        private const val EXTRA_PRODUCT_ID = "product_id"
        private const val EXTRA_TO_PRODUCT = "to_product"
        private const val EXTRA_CATEGORY_ID = "category_id"
        private const val EXTRA_TO_CATEGORY = "to_category"
        private const val EXTRA_SIGN_OUT = "sign_out"
        private const val EXTRA_TO_SIGN_IN = "to_sign_in"
        private const val EXTRA_NEED_AUTH = "need_auth"
        private const val EXTRA_PHONE = "phone"
        private const val EXTRA_TO_DELIVERY_MAP = "to_delivery_map"
        private const val EXTRA_SELECTED_DELIVERY_POINT_ID = "selected_delivery_point_id"
        private const val EXTRA_SKU_LIST = "sku_list"
        private const val EXTRA_TO_SELECT_ADDRESS_MAP = "to_select_address_map"
        private const val EXTRA_SELECT_ADDRESS_ARGS = "select_address_args"
        private const val EXTRA_NEED_AUTH_FROM_INSTALLMENT = "openedFromInstallment"
        private const val EXTRA_TO_CHAT_SCREEN = "to_chat_screen"
        private const val EXTRA_CHAT_ID = "chat_id_key"
        private const val EXTRA_CHAT_SHOP_ID = "shop_id_key"
        private const val EXTRA_PUSH_DATA_KEY = "push_data_arg"

        private const val KEY_TO_PROFILE = "to_profile"
        private const val EXTRA_TO_ORDERS = "to_orders"
        private const val KE_UTM_SOURCE_KEY = "utm_source"
        private const val KE_UTM_REFERRER_KEY = "referrer"
        private const val KEY_FROM_PUSH = "from_push"
        private const val KEY_APPMETRICA_PUSH = "com.yandex.metrica.push.action.OPEN"
        private const val KEY_PUSH_PAYLOAD = ".extra.payload"
        private const val APPSFLYER_DEEPLINK_VALUE = "appsflyer_deeplink_value"

        private const val KEY_ORDER_NOTIFICATIONS_PRESENT = "order_notifications_present"
        private const val KEY_CHAT_NOTIFICATIONS_PRESENT = "chat_notifications_present"
        private const val KEY_UNPAID_ORDER_VISIBLE = "is_unpaid_order_visible"
        private const val KEY_ONBOARDING_COMPLETED = "onboarding_completed"
        private const val KEY_PUSH_TOKEN = "push_token"
        private const val FLAG_FACEBOOK_SDK_ENABLED = "facebook_sdk_enabled"

        private const val SCREEN_SIGNED = "signed"
        private const val SCREEN_NOT_SIGNED = "not_signed"
        private const val SCREEN_DELIVERY_MAP = "delivery_map"
        private const val SCREEN_SELECT_ADDRESS = "select_address"
        private const val SCREEN_CHAT = "chat"
        private const val SCREEN_CHAT_SUPPORT = "chat_with_support"

        /**
         * phone may be null; the not-signed screen then gets a null phone.
         */
        fun createAuthIntent(
            context: Context,
            toSignIn: Boolean = true,
            phone: String? = null,
            openedFromInstallment: Boolean = false
        ): Intent = Intent(context, MainActivity::class.java)
            .putExtra(EXTRA_TO_SIGN_IN, toSignIn)
            .putExtra(EXTRA_NEED_AUTH, true)
            .putExtra(EXTRA_PHONE, phone)
            .putExtra(EXTRA_NEED_AUTH_FROM_INSTALLMENT, openedFromInstallment)

        /**
         * Carries only a URI and no routing extras, so handleIntentExtras opens home, or the cart
         * when its flag is set, and the URI goes to the deeplink handler.
         */
        fun createDeeplinkIntent(uri: Uri?, context: Context): Intent {
            val intent = Intent(context, MainActivity::class.java)
            intent.data = uri
            return intent
        }

        fun createProductIntent(context: Context, productId: Int): Intent =
            Intent(context, MainActivity::class.java)
                .putExtra(EXTRA_PRODUCT_ID, productId)
                .putExtra(EXTRA_TO_PRODUCT, true)

        /**
         * The chat screen opens only when both ids are present; see handleIntentExtras.
         */
        fun createChatIntent(context: Context?, chatId: String, shopId: Long?): Intent =
            Intent(context, MainActivity::class.java)
                .putExtra(EXTRA_TO_CHAT_SCREEN, true)
                .putExtra(EXTRA_CHAT_ID, chatId)
                .putExtra(EXTRA_CHAT_SHOP_ID, shopId)

        /**
         * Any flags on the given intent are replaced, and the task is cleared so this activity
         * starts as the only one in a new task.
         */
        fun start(context: Context, intent: Intent?) {
            val target = intent ?: Intent(context, MainActivity::class.java)
            target.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(target)
        }
    }
}
