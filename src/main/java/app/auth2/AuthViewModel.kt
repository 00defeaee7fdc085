/*
 * Backs a cabinet screen. It loads the chosen language, the saved city, an installment limit,
 * current orders and user info into LiveData and flows, and formats the user's name and phone from
 * SharedPreferences. On construction, two coroutines fill the language and the city, and each load
 * method starts its own coroutine in viewModelScope. The installment limit lives in the companion
 * object, so every instance reads and writes the same value. Companion functions send page-view
 * analytics without needing an instance.
 */
package app.auth2

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.callbacks.BooleanCallback
import app.callbacks2.SerializableProvider
import coroutines.DispatcherProvider
import com.telsatro.keanalytics.KEAnalytics
import com.telsatro.keanalytics.data_classes.EventTypes
import com.telsatro.keanalytics.data_classes.PageType
import app.reviews.MyReviewsRoute
import util3.ViewFinder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import notifications2.FlagStorage
import feature.birthday.BirthdayPresents
import ru.mivevik.data.local.db.LocalDatabase
import ru.mivevik.feature.order.data.model.OrdersResponse
import app.auth3.NoArgAction
import app.auth3.SuspendTask
import app.auth3.SuspendAction
import app.cart7.ClearCart
import data.source.RefreshTrigger
import installment.model.CydatoLimit
import user.api.UserInfoFetcher
import profile.analytics.AnalyticsHolder
import lookup.LookupSource
import logging.Logger
import app.user2.UserSettings
import app.analytics5.EventWrapper
import app.language.data.LocaleInteractor
import app.experiment.base.DependencyContainer
import experiments.ExperimentFlagBase
import orders.OrdersApi
import app.auth.data.SessionStore
import userprofile.UserGender
import model.city.City
import authevents.AuthEvent
import ru.mivevik.feature.change.language.data.model.AppLanguage

class AuthViewModel(
    settings: UserSettings,
    internal val repository: FlagStorage,
    val cardRepository: EventWrapper,
    private val session: SessionStore,
    private val cityApi: SerializableProvider,
    internal val cartManager: NoArgAction,
    internal val network: ClearCart,
    private val tokenStore: DispatcherProvider,
    val isLoggedIn: BooleanCallback,
    private val profile: ExperimentFlagBase,
    private val httpClient: LookupSource,
    birthdayPresents: BirthdayPresents,
    private val userRepository: LocaleInteractor,
    internal val config: SuspendTask,
    internal val database: LocalDatabase,
    private val ordersApi: OrdersApi,
    private val userInfoApi: UserInfoFetcher,
    internal val tracker: RefreshTrigger,
    private val prefs: SharedPreferences,
    internal val cartStorage: SuspendAction,
    private val analytics: AnalyticsHolder,
    private val featureFlags: DependencyContainer,
) : ViewModel() {

    /**
     * Set by loadCurrentOrders; a failed request also gives an empty list, so observers cannot
     * tell failure from having no orders.
     */
    val orders = MutableLiveData<List<OrdersResponse>>()
    /**
     * Set to 1 only after a successful fetch; it stays unchanged when the user is logged out or
     * the request fails.
     */
    val userInfoLoaded = MutableLiveData<Int>()

    /**
     * Holds NEUTRAL until settings emit, and keeps the upstream alive 5000 ms after the last
     * collector leaves, so a quick resubscribe does not restart it.
     */
    val uiState: StateFlow<UserGender> = settings.getSettings()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), UserGender.NEUTRAL)

    internal val events = Channel<Unit>(Channel.BUFFERED)
    /**
     * receiveAsFlow hands each event to just one collector, and events sent with no collector wait
     * in the buffer.
     */
    internal val eventFlow: Flow<Unit> = events.receiveAsFlow()

    /**
     * The auth screen's one-shot events (its closing); dropped while nobody collects them.
     */
    internal val authEvents = MutableSharedFlow<AuthEvent>(extraBufferCapacity = 1)

    /**
     * Null until the language coroutine started at construction emits the chosen language.
     */
    internal val languageState = MutableStateFlow<AppLanguage?>(null)

    /**
     * With replay 1 and DROP_OLDEST, emit never suspends and a late collector still gets the
     * latest city name; an empty string means no city was found.
     */
    internal val citySelection = MutableSharedFlow<String>(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * The region of the saved city; its code goes to the personal-data form. Empty until the
     * cities load, and left so when the saved id is unknown or the lookup fails.
     */
    internal var selectedCity = City.Region(0, "", "")

    /**
     * Read-only view of the companion's flow, so it shows the limit set by any instance.
     */
    val cydatoLimitFlow = cydatoLimit.asStateFlow()

    /**
     * The mutable source is not kept anywhere, so this flow stays null.
     */
    internal val placeholderState: StateFlow<String?> = MutableStateFlow<String?>(null).asStateFlow()
    /**
     * Read once at construction; later flag changes are not seen by this instance.
     */
    val hasPermission: Boolean = featureFlags.isEnabled(MyReviewsRoute())

    init {
        ViewFinder.launchInViewModel(this) {
            languageState.emit(userRepository.getChosenLanguage())
        }
        viewModelScope.launch {
            try {
                val cities = cityApi.toSerializable()
                // A missing preference defaults to id 1. For example, with a saved id of 5 and a
                // city with id 5 in the list, that city's region and name are used; with no match,
                // the region keeps its old value and an empty name is emitted.
                val savedCity = cities.firstOrNull { it.id == prefs.getInt("city_id", 1) }
                savedCity?.let { selectedCity = it.region }
                citySelection.emit(savedCity?.name ?: "")
            } catch (_: Exception) {
                citySelection.emit("")
            }
        }
    }

    fun checkCydatoLimit() {
        viewModelScope.launch {
            try {
                val result = withContext(tokenStore.default) {
                    httpClient.find("https://marketplace.example/user/")
                }
                cydatoLimit.value = result
            } catch (e: CancellationException) {
                throw e
            } catch (_: Throwable) {
                // Any other failure clears the limit for all instances.
                cydatoLimit.value = null
            }
        }
    }

    fun loadCurrentOrders() {
        viewModelScope.launch {
            try {
                val result = ordersApi.fetchOrders("current", 24, 0)
                orders.value = result
            } catch (_: Exception) {
                orders.value = emptyList()
            }
        }
    }

    /**
     * The cabinet's feature blocks. Only the birthday block is one, and its presents service
     * (BirthdayApi) declares no request yet, so nothing is fetched: [placeholderState] stays null
     * and the block stays hidden.
     */
    fun loadFeatureContent() = Unit

    fun loadUserInfo() {
        // When logged out, no request is made.
        if (!isLoggedIn.invoke()) return
        viewModelScope.launch {
            try {
                userInfoApi.fetch()
                userInfoLoaded.value = 1
            } catch (e: Exception) {
                // Failures are only logged; userInfoLoaded is not touched.
                Logger.e(e)
            }
        }
    }

    /**
     * For name "Anna" and lastname "Petrova", this gives "Anna P."; with an empty lastname it
     * gives "Anna " with a trailing space; with an empty name it returns fallback.
     */
    fun buildDisplayName(fallback: String?): String? {
        val name = StringBuilder()
            .append(prefs.getString("name", ""))
            .append(" ")
            .apply { if (!prefs.getString("lastname", "").isNullOrEmpty()) append(prefs.getString("lastname", "")!![0]).append(".") }
            .toString()
        return if (!prefs.getString("name", "").isNullOrEmpty()) name else fallback
    }

    fun formatPhone(): String {
        val phone = prefs.getString("user_phone", "")!!
        // Numbers shorter than 10 characters give an empty string.
        if (phone.length < 10) return ""
        // Groups the digits as +XXX XX XXX-XX-XX
        return buildString {
            append("+")
            for (i in phone.indices) {
                // Separators depend on the builder's length, which counts the "+" and earlier
                // separators. For example, "123456789012" becomes "+123 45 678-90-12", and a
                // 10-character number ends as "+123 45 678-90". Characters past the twelfth get no
                // more separators.
                if (length == 4 || length == 7) append(" ")
                if (length == 11 || length == 14) append("-")
                append(phone[i])
            }
        }
    }

    companion object {
        var initialized: Boolean = false
        /**
         * Kept in the companion object, so it is shared across instances and outlives any single
         * ViewModel for the life of the process.
         */
        val cydatoLimit = MutableStateFlow<CydatoLimit?>(null)
        /** Set once the user opens the installment link from the cabinet. */
        @JvmField var cydatoOpened: Boolean = false
        /** Screen resolution the contacts page view is reported with. */
        @JvmStatic var screenSize: String? = null

        /**
         * Same as reportPageView with PageType.CONTACTS.
         */
        fun reportContactsView(url: String?) {
            KEAnalytics.reportEvents(
                listOf(KEAnalytics.createEvent(
                    EventTypes.PAGE_VIEW,
                    KEAnalytics.createPageViewEventProperties(PageType.CONTACTS, null, url)
                ))
            )
        }

        /**
         * Sends a single PAGE_VIEW event with a null second property argument.
         */
        fun reportPageView(pageType: PageType, url: String?) {
            KEAnalytics.reportEvents(
                listOf(KEAnalytics.createEvent(
                    EventTypes.PAGE_VIEW,
                    KEAnalytics.createPageViewEventProperties(pageType, null, url)
                ))
            )
        }
    }
}
