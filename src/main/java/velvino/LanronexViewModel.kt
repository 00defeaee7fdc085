package velvino

import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import analytics.enums.Gender
import app.auth.bridge.VoidAction
import app.auth.bridge.VoidAction2
import app.auth.dialog.AuthAnalytics
import app.browser.BridgeHandle
import app.browser.NavigationCallbacks
import app.browser.PageController
import app.browser.PageHandle
import app.browser.UrlInterceptor
import app.browser.WebViewHolder
import app.browser.appLogger
import app.callbacks.BooleanCallback
import app.cart7.CartItemsCountProvider
import app.deeplink3.AppLinks
import app.language.LanguageProvider
import app.providers.ThirdTypedProvider
import app.screen.viewmodel.CompositionViewModel
import app.streams.interactor.LanronexProfileSource
import app.streams.interactor.LanronexRecommendationSource
import app.streams.interactor.UserActionSender
import app.widget.login.LoginClickEvent
import app.widget.login.ValueHolder
import di.navigation.DeepLinkHandler
import events.sendWithSetup
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.util.Locale
import java.util.concurrent.ArrayBlockingQueue
import nn.JsonMapper
import uz.uzum.feature.lanronex.impl.data.model.LanronexInquire
import uz.uzum.feature.lanronex.impl.data.model.LanronexResponse
import uz.uzum.feature.lanronex.impl.data.model.LanronexTypedResponse
import lanronex.bridge.EventBus
import lanronex.bridge.LanronexJsBridge

/**
 * View model for a page shown in a WebView: inquiries from the JS bridge are answered with typed
 * JSON pushed back through pageController, and its Compose state drives an auth dialog and a cart
 * badge.
 */
class LanronexViewModel(
    dependencies: CompositionViewModel.Dependencies,
    jsonMapper: JsonMapper,
    private val loginChecker: BooleanCallback,
    private val recommendationSource: LanronexRecommendationSource,
    private val historySource: LanronexProfileSource,
    private val userActionHandler: UserActionSender,
    internal val userProvider: ThirdTypedProvider,
    private val accountProvider: LanguageProvider,
    private val configProvider: CartItemsCountProvider,
    private val settingsProvider: VoidAction,
    private val linkOpener: DeepLinkHandler,
    private val featureToggles: VoidAction2,
    private val analytics: ValueHolder,
) : CompositionViewModel<LanronexViewState, ScreenEvent>(dependencies) {

    /**
     * Responses go into this bus's mutableEvents and are read back from its events by
     * handleUzumEvents, which also uses its moshi to serialize them.
     */
    val repository = EventBus(jsonMapper.moshi)
    /**
     * Must be assigned through callbacks.onPageHandle before the first response is sent, since
     * reading an unset lateinit property throws.
     */
    lateinit var pageController: PageController
    /**
     * Assigned from callbacks.onBridgeHandle.
     */
    lateinit var navigationController: WebViewHolder
    /**
     * Source of the page's inquiries, collected in handleLanronexEvents and handed to the WebView
     * through callbacks.getDataSource.
     */
    internal val dataSource = LanronexJsBridge(scope, jsonMapper.moshi)

    // User actions waiting to be sent; flushed before authorized user data is emitted
    private val pendingActions =
        ArrayBlockingQueue<LanronexInquire.UserAction>(8)

    /**
     * Tab the auth dialog was opened for; null when it was opened without one, as on an Idle
     * inquiry from a logged-out user.
     */
    private val selectedTab = mutableStateOf<AuthAnalytics.ContentType?>(null)
    /**
     * Set to true by selectTab and surfaced as showAuthDialog.
     */
    internal val isLoaded = mutableStateOf(false)
    internal val isRefreshing = mutableStateOf(false)
    private val refreshingState = isRefreshing
    /**
     * Cart count as a StateFlow starting at 0; WhileSubscribed(0L) stops the upstream as soon as
     * the last collector leaves and restarts it on the next one.
     */
    private val badgeCount = configProvider.invoke().stateIn(
        scope, SharingStarted.WhileSubscribed(0L), 0
    )

    /**
     * Each collector needs its own coroutine because collect suspends for the flow's whole life,
     * so running them one after another would leave the later ones never started.
     */
    init {
        scope.launch {
            handleUzumEvents()
        }
        scope.launch {
            handleLanronexEvents()
        }
        scope.launch {
            handleUiEvents()
        }
    }

    @Composable
    override fun content(): LanronexViewState {
        // Collecting here subscribes the composition to badgeCount, which is what starts its
        // WhileSubscribed upstream.
        val badge = badgeCount.collectAsState()
        return LanronexViewState(
            showAuthDialog = isLoaded.value,
            authSourceType = selectedTab.value,
            cartSize = badge.value,
        )
    }

    /**
     * Always opens the dialog and records the tab, but sends the click event only for REEL or
     * LIVE.
     */
    fun selectTab(contentType: AuthAnalytics.ContentType?) {
        isLoaded.value = true
        selectedTab.value = contentType
        // For example LIVE sends LoginClickEvent("LIVE"), while null or any other type returns
        // before any analytics call.
        val tabName = when (contentType) {
            AuthAnalytics.ContentType.REEL -> "TRENDS"
            AuthAnalytics.ContentType.LIVE -> "LIVE"
            else -> return
        }
        analytics.value.sendWithSetup(LoginClickEvent(tabName))
    }

    /**
     * Sends the queued actions one at a time in FIFO order; if poll yields null because the queue
     * was emptied after the isNotEmpty check, the loop just re-checks.
     */
    private suspend fun dispatchPendingUserActions() {
        while (pendingActions.isNotEmpty()) {
            val action = pendingActions.poll() ?: continue
            sendUserAction(action)
        }
    }

    private suspend fun dispatchRecommendations() {
        try {
            val recommendation = recommendationSource.getRecommendation()
            // Only the recommendation's video ids are forwarded; on failure nothing is emitted, so
            // the page gets no answer.
            repository.mutableEvents.emit(LanronexResponse.VideoIds(recommendation.videoIds))
        } catch (e: Exception) {
            appLogger().error(e, "Couldn't load recommendations for Lanronex")
        }
    }

    private fun offerUserAction(action: LanronexInquire.UserAction) {
        // offer never blocks: with all 8 slots taken it returns false, and the action is not
        // queued, only logged.
        val wasOffered = pendingActions.offer(action)
        if (!wasOffered) {
            appLogger().warn("Pending actions is full, unknown behaviour")
        }
    }

    private suspend fun sendUserAction(action: LanronexInquire.UserAction) {
        try {
            // Failures are logged and swallowed, so one failed send does not stop
            // dispatchPendingUserActions from sending the rest.
            userActionHandler.sendAction(action)
        } catch (e: Exception) {
            appLogger().error(e, "Couldn't send UserAction event from Lanronex")
        }
    }

    private suspend fun dispatchUserData() {
        val user = userProvider.get()
        val locale = accountProvider.invoke()?.id
        val installId = user.installId

        // A logged-out user gets only installId and locale; every profile field is null.
        val event = if (!loginChecker.invoke()) {
            LanronexResponse.UserData(
                accountId = null,
                isAuthorized = false,
                lanronexHash = null,
                installId = installId,
                name = null,
                surname = null,
                photo = Gender.DEFAULT,
                locale = locale,
                videosInfo = null,
                streamInfo = null,
                creatorsInfo = null,
            )
        } else {
            // Queued actions are sent before the profile is fetched and the UserData is emitted,
            // so the page learns of the sign-in only after the held actions went out.
            dispatchPendingUserActions()
            val profile = try {
                historySource.getProfile()
            } catch (e: Exception) {
                appLogger().error(e, "Unable to load user history for Lanronex")
                null
            }

            // If getProfile failed, the answer still says isAuthorized = true, with accountId -1
            // and the other profile fields null.
            LanronexResponse.UserData(
                accountId = profile?.accountId ?: -1L,
                isAuthorized = true,
                lanronexHash = profile?.hash,
                installId = installId,
                name = profile?.firstName,
                surname = profile?.lastName,
                photo = Gender.DEFAULT,
                locale = locale,
                videosInfo = profile?.videosInfo,
                streamInfo = profile?.streamInfo,
                creatorsInfo = profile?.creatorsInfo,
            )
        }

        repository.mutableEvents.emit(event)
    }

    /** Sends each response to the page as its typed JSON. */
    private suspend fun handleUzumEvents() {
        // The when covers both response types; each is wrapped in LanronexTypedResponse and
        // serialized with the adapter for its own generic type kept in EventBus.
        repository.events.collect { response ->
            val json = when (response) {
                is LanronexResponse.VideoIds -> repository.moshi
                    .adapter<LanronexTypedResponse<LanronexResponse.VideoIds>>(EventBus.videoIdsType)
                    .toJson(LanronexTypedResponse(response))

                is LanronexResponse.UserData -> repository.moshi
                    .adapter<LanronexTypedResponse<LanronexResponse.UserData>>(EventBus.userDataType)
                    .toJson(LanronexTypedResponse(response))
            }
            pageController.send(json)
        }
    }

    /** Answers the page's inquiries, each in its own coroutine. */
    private suspend fun handleLanronexEvents() {
        // Reset, VideoIds and sendable user actions are launched so the collector is free for the
        // next inquiry; their answers may therefore reach the page in a different order than the
        // inquiries arrived.
        dataSource.events.collect { inquiry ->
            when (inquiry) {
                is LanronexInquire.Reset -> scope.launch { dispatchUserData() }

                is LanronexInquire.VideoIds -> scope.launch { dispatchRecommendations() }

                is LanronexInquire.UserAction -> {
                    val payload = inquiry.payload
                    // These five actions of a logged-out user wait for the sign-in, with the auth
                    // dialog for the tab they came from.
                    if (payload?.userActionType?.lowercase(Locale.ROOT) in listOf("comment", "like", "unlike", "bell", "unbell") && !loginChecker.invoke()) {
                        offerUserAction(inquiry)
                        selectTab(
                            when (payload?.videoType) {
                                "TRENDS" -> AuthAnalytics.ContentType.REEL
                                "LIVE" -> AuthAnalytics.ContentType.LIVE
                                else -> null
                            }
                        )
                    } else {
                        scope.launch { sendUserAction(inquiry) }
                    }
                }

                is LanronexInquire.Idle -> if (loginChecker.invoke()) {
                    // A logged-in user gets fresh user data; a logged-out one gets the dialog with
                    // no tab, so no click event is sent.
                    scope.launch { dispatchUserData() }
                } else {
                    selectTab(null)
                }
            }
        }
    }

    /** The header's close button goes back to the root, its cart badge opens the cart. */
    private suspend fun handleUiEvents() {
        eventsFlow.collect { event ->
            when (event) {
                is ScreenEvent.CloseClicked -> settingsProvider()
                is ScreenEvent.CartClicked -> featureToggles()
            }
        }
    }

    /**
     * App links with a "product" path segment are opened in the app with fromStreamers=true, and
     * returning true cancels the WebView load; every other request goes to the base behaviour.
     */
    private val stateHolder = object : UrlInterceptor() {
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            if (request == null) return super.shouldOverrideUrlLoading(view, request)

            // For example an app link with path /product/123 and query a=1 becomes
            // ?a=1&fromStreamers=true, since appendQueryParameter keeps the existing query.
            if (AppLinks.isAppLink(request.url) && request.url.pathSegments.contains("product")) {
                val uri = request.url
                    .buildUpon()
                    .appendQueryParameter("fromStreamers", "true")
                    .build()
                linkOpener.openUri(uri)
                return true
            }
            return super.shouldOverrideUrlLoading(view, request)
        }
    }

    /**
     * Handed to the WebView host, which supplies the page and bridge handles and asks for the URL
     * interceptor and the data source.
     */
    internal val callbacks = object : NavigationCallbacks {
        override fun onPageHandle(pageHandle: PageHandle) {
            // The PageHandle is stored as the PageController that handleUzumEvents writes every
            // response to.
            pageController = pageHandle
        }

        override fun onBridgeHandle(bridgeHandle: BridgeHandle) {
            navigationController = bridgeHandle
        }

        override fun getState() = stateHolder

        override fun getDataSource() = dataSource
    }
}
