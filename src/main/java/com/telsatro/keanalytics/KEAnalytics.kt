/*
 * Collects app, device and user properties into a singleton analytics reporter and sends batches
 * of events to the analytics API. getInstance fills the properties from shared preferences and
 * must run before createEvent or any report call, because the app and user properties are
 * lateinit. Callers build events with createEvent, optionally using createPageViewEventProperties
 * for screen views, then pass them to reportEvent or reportEvents. Those calls split the events
 * into groups of at most 20 and send each group on a background coroutine. The update methods
 * write a value to preferences and also copy it into the properties held in memory, so both stay
 * in step.
 */
package com.telsatro.keanalytics

import android.app.Application
import android.content.SharedPreferences
import com.adjust.sdk.Adjust
import com.telsatro.keanalytics.data_classes.AppProperties
import com.telsatro.keanalytics.data_classes.DeviceProperties
import com.telsatro.keanalytics.data_classes.Event
import com.telsatro.keanalytics.data_classes.EventTypes
import com.telsatro.keanalytics.data_classes.Language
import com.telsatro.keanalytics.data_classes.PageType
import com.telsatro.keanalytics.data_classes.PageView
import com.telsatro.keanalytics.data_classes.ReportEventsV2
import com.telsatro.keanalytics.data_classes.UserProperties
import com.telsatro.keanalytics.network.AnalyticsApiService
import app.contract.CodeLengthSource
import app.contract.CredentialsSource
import app.contract.EmailSource
import app.contract.PhoneSource
import app.contract.TitleSource
import app.language.LanguageProvider
import app.logging3.InfoReporter
import storage.LoggerSource
import java.util.Calendar
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging.Logger
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object KEAnalytics : KoinComponent {

    //Keys to use in Shared Preferences
    private const val SCREEN_RESOLUTION_KEY = "resolution"
    const val GOOGLE_ADDS_ID_KEY = "gaid"
    const val FIREBASE_APP_INSTANCE_ID_KEY = "firebase_app_instance_id"
    const val APP_METRICA_DEVICE_ID_KEY = "appmetrica_device_id"
    const val INSTALL_ID_KEY = "installId"
    const val TURN_ON_ANALYTICS_KEY = "turn_on_analytics"
    private const val MY_TRACKER_ID_KEY = "my_tracker"
    private const val APPS_FLYER_ID_KEY = "appsflyer_id"
    private const val FACEBOOK_ANON_ID_KEY = "facebook_anon_id"
    private const val ACCOUNT_ID_KEY = "account_id"
    const val LANGUAGE_KEY = "language"

    /**
     * Gives access to the SharedPreferences that every read and write in this object uses, through
     * getSharedPreferences.
     */
    private val mainSharedPreferences: LoggerSource by inject()
    private val userLanguage: LanguageProvider by inject()
    /**
     * Receives the device UUID each time setupDeviceProperties makes a new one.
     */
    private val updateDeviceId: InfoReporter by inject()


    private lateinit var appProperties: AppProperties
    var deviceProperties = DeviceProperties()
    private lateinit var userProperties: UserProperties

    private val viewProperties: CredentialsSource by inject()
    private val counter: CodeLengthSource by inject()
    private val sessionId: EmailSource by inject()
    private val timestamp: TitleSource by inject()
    private val keId: PhoneSource by inject()
    /**
     * Extra request header given to getInstance; flush sends it only when its value is not blank.
     */
    private var experimentsHeader: Pair<String, String>? = null

    /**
     * Called by flush when clearAfterReport is true, so later page views stop carrying the
     * deeplink and query parameters that were already reported.
     */
    private fun clear() {
        deeplink = ""
        mapForLinks = mapOf()
    }

    /**
     * Takes up to 20 events from the front of the list on each pass until the list is empty. For
     * example, 45 events are sent as three separate requests of 20, 20 and 5.
     */
    private fun flushByBatches(eventsList: MutableList<Event>, clearAfterReport: Boolean) {

        while (eventsList.isNotEmpty()) {
            val list = eventsList.take(20).toMutableList()
            eventsList.removeAll(list)
            flush(list, clearAfterReport)
        }

    }

    /**
     * Builds the report from the properties as they are now, before clear runs and before the
     * coroutine starts. Each call launches its own request, so batches are sent independently and
     * with no set order.
     */
    private fun flush(list: MutableList<Event>, clearAfterReport: Boolean) {
        val reportEvents = ReportEventsV2(appProperties, deviceProperties, list, userProperties)
        if (clearAfterReport) clear()
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // Every request carries version 0.1 and, when the user has an install id, that id
                // as X-IID.
                val headers = mutableMapOf("version" to "0.1")
                reportEvents.userProperties?.installId?.toString()
                    ?.let { headers["X-IID"] = it }
                if (!experimentsHeader?.second.isNullOrBlank()) {
                    val header = checkNotNull(experimentsHeader) { "Can't be null" }
                    headers[header.first] = header.second
                }
                // Any exception here, including a missing API instance, is caught and logged, so a
                // failed send does not reach the caller.
                AnalyticsApiService.analyticsInstance!!.sendEvents(headers, reportEvents)
            } catch (e: Exception) {
                Logger.e(Exception(e))
            }
        }
    }

    /** Creates events, but doesn't send them. To send the events, use [reportEvent] or [reportEvents]*/
    fun createEvent(eventType: EventTypes, eventProperties: Any?): Event {

        // A missing AppMetrica id causes the device properties to be rebuilt from preferences,
        // which also makes a new random deviceId and reports it.
        if (deviceProperties.appmetricaDeviceId?.toString().isNullOrEmpty())
            setupDeviceProperties()

        // Reloads every user property from preferences while the Firebase instance id is still
        // missing.
        if (userProperties.firebaseAppInstanceId.isNullOrEmpty()) {
            setupUserProperties()
        }
        // Keeps the stored language in step with the provider before the event is built.
        if (userProperties.language?.id != userLanguage.invoke()?.id) {
            updateLanguage(userLanguage?.invoke()?.id)
        }


        // The session value must parse as a UUID and the timestamp value as a Long; otherwise
        // createEvent throws.
        return Event(
            keCid = keId.getPhone(),
            timeZone = getTimezoneId(),
            timestamp = timestamp.getTitle().toLong(),
            eventType = eventType.value,
            sessionId = UUID.fromString(sessionId.getEmail()),
            counter = counter.getCodeLength(),
            eventProperties = eventProperties
        )
    }

    /**
     * Creates the properties of a PageView event for a screen view.
     * Events can be sent by using [reportEvent] or [reportEvents]
     */
    fun createPageViewEventProperties(
        pageType: PageType,
        pageId: Long? = null,
        screenSize: String?
    ): PageView {
        // The first value of the pair becomes viewId and the second becomes previousViewId.
        val credentialsPair = viewProperties.getCredentials()
        val userAGENT = credentialsPair.first
        val refDomain = credentialsPair.second
        val screenName = pageType.value


        // The referrer and UTM values come from the last setDeepLinkWithQueryParams call and are
        // null when a key is absent or after clear.
        val referrer = mapForLinks["referrer"]
        val utmSource = mapForLinks["utm_source"]
        val utmMedium = mapForLinks["utm_medium"]
        val utmCampaign = mapForLinks["utm_campaign"]
        val utmTerm = mapForLinks["utm_term"]
        val utmContent = mapForLinks["utm_content"]
        val deepLink = getDeepLink()

        return PageView(
            pageType = screenName,
            pageId = pageId,
            viewId = userAGENT,
            previousViewId = refDomain,
            referrerUrl = referrer,
            deeplink = deepLink,
            utmSource = utmSource,
            utmMedium = utmMedium,
            utmCampaign = utmCampaign,
            utmContent = utmContent,
            utmTerm = utmTerm,
            screenResolution = screenSize
        )
    }


    /**
     * Sets up state and returns nothing. The order matters: the header is stored first, then the
     * app, device and user properties are loaded.
     */
    fun getInstance(
        application: Application, experimentsHeader: Pair<String, String>,
    ) {
        this.experimentsHeader = experimentsHeader
        setupAppProperties(application)
        setupDeviceProperties()
        setupUserProperties()

    }

    private fun setupAppProperties(application: Application) {
        // A null versionName becomes an empty string.
        val versionName = application.packageManager.getPackageInfo(application.packageName, 0).versionName
        appProperties = AppProperties(versionName.orEmpty())
    }


    /**
     * Reads the default time zone id on every call, so events reflect any change made while the
     * app runs.
     */
    private fun getTimezoneId(): String {
        val calendar = Calendar.getInstance()
        return calendar.timeZone.id
    }

    private fun setupDeviceProperties() {

        val screenResolution: String? = getSharedPreferences().getString(SCREEN_RESOLUTION_KEY, null)
        val appMetricaDeviceId: String? = getSharedPreferences().getString(APP_METRICA_DEVICE_ID_KEY, null)
        val googleAdsId: String? = getSharedPreferences().getString(GOOGLE_ADDS_ID_KEY, null)
        // A new random deviceId is made on every call, so it changes between app starts.
        deviceProperties = DeviceProperties(
            deviceId = UUID.randomUUID(),
            appmetricaDeviceId = getADI(appMetricaDeviceId),
            screenResolution = screenResolution,
            gaid = googleAdsId
        )
        updateDeviceId.log(deviceProperties.deviceId.toString())
    }

    /** Returns the id as a UUID, or the raw string if it isn't a valid UUID */
    private fun getADI(adi: String?): Any? {

        if (adi == null || adi.isEmpty()) {
            return null
        }
        return try {
            UUID.fromString(adi)
        } catch (e: Exception) {
            adi
        }

    }

    private fun setupUserProperties() {
        val sharedPreferences: SharedPreferences = this.getSharedPreferences()

        val installId1: String? = sharedPreferences.getString(INSTALL_ID_KEY, null)
        val accountId1: String? = sharedPreferences.getString(ACCOUNT_ID_KEY, null)
        val myTracker: String? = sharedPreferences.getString(MY_TRACKER_ID_KEY, null)
        val appsFlyerId: String? = sharedPreferences.getString(APPS_FLYER_ID_KEY, null)
        val facebookAnonId: String? = sharedPreferences.getString(FACEBOOK_ANON_ID_KEY, null)
        val firebaseAppInstanceId: String? = sharedPreferences.getString(FIREBASE_APP_INSTANCE_ID_KEY, null)

        val language: String? = sharedPreferences.getString(LANGUAGE_KEY, null)
        val languageEnum: Language? =
            language?.let { lang -> Language.values().find { it.id == lang } }
        // A missing or non-numeric account id becomes null.
        val accountIdInt = accountId1?.toIntOrNull()
        var installId: UUID? = null
        // A missing or malformed install id leaves installId null.
        try {
            installId = UUID.fromString(installId1)
        } catch (e: Exception) {

        }
        // Fetches the Adjust id anew each time user properties are rebuilt.
        val adjustAdid = Adjust.getAdid()

        userProperties = UserProperties(
            accountId = accountIdInt,
            installId = installId,
            firebaseAppInstanceId = firebaseAppInstanceId,
            myTrackerInstanceId = myTracker,
            appsflyerId = appsFlyerId,
            facebookAnonId = facebookAnonId,
            language = languageEnum,
            adjustId = adjustAdid
            )
    }

    /**
     * apply writes the value in the background; the copy kept in memory is updated separately by
     * each caller.
     */
    private fun updateProperty(propertyKey: String, value: String?) {
        getSharedPreferences().edit().putString(propertyKey, value).apply()
    }

    private fun getDeepLink(): String? {
        // Treats an empty deeplink as absent.
        if (deeplink.isNullOrEmpty()) return null
        return KEAnalytics.deeplink
    }


    fun updateAppMetricaDeviceId(appMetricaDeviceId: String?) {
        updateProperty(APP_METRICA_DEVICE_ID_KEY, appMetricaDeviceId)
        // The raw string is kept in memory, while setupDeviceProperties would turn a valid stored
        // id into a UUID.
        deviceProperties = deviceProperties.copy(appmetricaDeviceId = appMetricaDeviceId)
    }


    fun updateFacebookAnonId(facebookAnonId: String?) {
        updateProperty(FACEBOOK_ANON_ID_KEY, facebookAnonId)
        userProperties = userProperties.copy(facebookAnonId = facebookAnonId)
    }

    /**
     * Reads only from preferences, so the account id must be written there before this is called.
     */
    fun refreshAccountId() {
        val accountId2: String? = getSharedPreferences().getString(ACCOUNT_ID_KEY, null)
        val accountIdInt = accountId2?.toIntOrNull()
        userProperties = userProperties.copy(accountId = accountIdInt)
    }

    fun updateGoogleAddsId(id: String) {
        updateProperty(GOOGLE_ADDS_ID_KEY, id)
        deviceProperties = deviceProperties.copy(gaid = id)
    }

    fun updateAppsFlyerId(id: String) {
        updateProperty(APPS_FLYER_ID_KEY, id)
        userProperties = userProperties.copy(appsflyerId = id)
    }

    fun updateInstallId(installId: UUID) {
        updateProperty(INSTALL_ID_KEY, installId.toString())
        userProperties = userProperties.copy(installId = installId)
    }


    fun updateAppInstanceId(id: String) {
        updateProperty(FIREBASE_APP_INSTANCE_ID_KEY, id)
        userProperties = userProperties.copy(firebaseAppInstanceId = id)
    }

    fun updateScreenResolution(resolution: String) {
        updateProperty(SCREEN_RESOLUTION_KEY, resolution)
        deviceProperties = deviceProperties.copy(screenResolution = resolution)
    }

    /**
     * A null id changes nothing. "ru" maps to RU and any other id maps to UZ, but the raw id is
     * what gets saved.
     */
    fun updateLanguage(languageId: String?) {
        if (languageId == null) return
        val language = if (languageId == "ru") Language.RU else Language.UZ
        updateProperty(LANGUAGE_KEY, languageId)
        userProperties = userProperties.copy(language = language)
    }

    /** Reports list of events
     * @param [events] events to report
     * @param [clearAfterReport] if true, deeplink and referring query will be removed, even if a list of events has less then 20 events
     * @see [reportEvent] to send only single event*/
    fun reportEvents(events: List<Event>, clearAfterReport: Boolean = true) {

        // Every event is logged before the analytics switch is checked, so logging happens even
        // when sending is off.
        events.forEach {
            Logger.tag("Analytics")
            Logger.log("Analytics event -> ${it.eventType}")
        }

        // Analytics is off unless the flag has been stored as true.
        if (!getSharedPreferences().getBoolean(TURN_ON_ANALYTICS_KEY, false)) return

        // Copies the input in both branches so the caller's list is never changed; only lists
        // longer than 20 go through batching.
        if (events.size <= 20) {
            val list: MutableList<Event> = ArrayList(events)
            flush(list, clearAfterReport)
        } else {
            val list: MutableList<Event> = events.toMutableList()
            flushByBatches(list, clearAfterReport)
        }

    }

    /** Reports single event. Shortcut for [reportEvents].
     * @param [event] event to report
     * @param [clearAfterReport] if true, deeplink and referring query will be removed
     * @see [reportEvents] */
    fun reportEvent(event: Event, clearAfterReport: Boolean = true) {
        reportEvents(listOf(event), clearAfterReport)
    }

    /**
     * Sets the values read by the next page-view properties; they are cleared once a report made
     * with clearAfterReport is sent.
     */
    fun setDeepLinkWithQueryParams(deeplink: String, queryMap: Map<String, String>) {
        this.deeplink = deeplink
        this.mapForLinks = queryMap
    }

    /**
     * An empty string and null are both treated as no deeplink by getDeepLink.
     */
    var deeplink: String? = ""
    var mapForLinks: Map<String, String> = mapOf()

    private fun getSharedPreferences(): SharedPreferences {
        return mainSharedPreferences.preferences()
    }
}
