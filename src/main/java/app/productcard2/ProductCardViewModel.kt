/*
 * Holds the state of a product card screen for one product id. Experiment flags and a
 * remote-config limit are read once at construction, and the init block then starts loading
 * favourites, user info, cart amounts, the product payload through ProductCardLoader, and the
 * product's actions. Loaded data sits in public mutable fields such as productData, sellPrice and
 * cartSkuCounts, which code outside this class can set, since ProductCardLoader.load receives the
 * view model itself. LiveData, StateFlow, SharedFlow and a Channel carry results and events to the
 * view. Cart checks and the view event read skuHandler, so it must be assigned before they run.
 */
package app.productcard2

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import analytics5.AnalyticsProvider
import app.callbacks.BooleanCallback
import app.cart.interactor.GetMinimalDeliveryPrices
import app.cart7.AddItemToCart
import app.cart7.ChangeItemAmountInCart
import app.cart7.GetCartAmountForSku
import app.checkout.CharacteristicSelector
import app.checkout.events.CheckoutEvents
import app.database.DbWorkerThread
import app.pdp.experiments.BadgesLiftedUpFlag
import app.pdp.experiments.ChangeOrientationFlag
import app.pdp.experiments.DeliveryInfoFlag
import app.pdp.experiments.InstallmentBadgeFlag
import app.pdp.experiments.MotivationActionFlag
import app.pdp.experiments.PdpExperimentVariant
import app.pdp.experiments.ReplaceFeedbackFlag
import app.pdp.experiments.ReturnInfoFlag
import app.pdp.experiments.BankCashbackFlag
import app.experiment.base.DependencyContainer
import auth.session.SessionStorage
import com.google.firebase.perf.metrics.Trace
import com.telsatro.keanalytics.KEAnalytics
import com.telsatro.keanalytics.data_classes.Event
import com.telsatro.keanalytics.data_classes.EventTypes
import com.telsatro.keanalytics.data_classes.ProductImpressionProperties
import com.telsatro.keanalytics.mapper.AnalyticsMapper
import coroutineutils.launchCatching
import coroutineutils.launchSafely
import data.local.products.ViewedProductsReader
import media.listener.LogUtils.logError
import events.EventSink
import events.sendEvent
import experiments.ExperimentFlagBase
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import logging.Logger
import org.koin.core.context.GlobalContext
import promocode.PromocodeApi
import com.caltetix.android.data_classes.PromoDTO
import options.DiscountWantedRequest
import options.ProductOptionType
import pdpconfig.ProductCardFlag
import pdpconfig.ProductCardLimit
import performance.PerformanceTracer
import product.ProductGateway
import product.source.CartRepository
import app.product2.toProductAction
import raffle.panel.RafflePanelModel
import ru.mivevik.api.model.ItemCardSmall
import ru.mivevik.data.local.db.LocalDatabase
import ru.mivevik.domain.product.ProductActionResponse
import ru.mivevik.domain.product.ProductCardPayloadData
import ru.mivevik.domain.product.ProductCardPayloadPromotion
import ru.mivevik.domain.product.ProductOptionDto
import ru.mivevik.growth.experiments.data.product.card.BuyNowExperiment
import user.api.UserInfoFetcher
import viewed.ViewedProduct
import app.model2.LookedData
import app.pdp.experiments.OfficialSellerFlag
import kotlinx.coroutines.flow.first
import kotlin.math.roundToInt
import kotlin.reflect.KClass

/**
 * During construction, appEnv answers the experiment flags and the buy-now structure, and
 * experimentFlagBase only supplies the remote config that productCardLimit reads.
 */
class ProductCardViewModel(
    appEnv: DependencyContainer,
    internal val preferences: SharedPreferences,
    val position: Int,
    @JvmField internal val productId: Int,
    private val skuGroupId: Long,
    internal val database: LocalDatabase,
    internal val userRepository: UserInfoFetcher,
    internal val viewedProductsReader: ViewedProductsReader,
    internal val sessionManager: SessionStorage,
    internal val cartRepository: CartRepository,
    internal val cartService: AddItemToCart,
    internal val skuService: ChangeItemAmountInCart,
    private val getCartAmountForSku: GetCartAmountForSku,
    experimentFlagBase: ExperimentFlagBase,
    private val eventSink: EventSink,
    private val deliveryPricesInteractor: GetMinimalDeliveryPrices,
    private val authorizationCallback: BooleanCallback,
    internal val productGateway: ProductGateway,
    val experimentRepository: DependencyContainer,
) : ViewModel() {

    /**
     * Stays null until the product is loaded. loadCartSkus and sendProductViewEvent both return
     * early while it is null.
     */
    @JvmField
    public var productData: ProductCardPayloadData? = null

    @JvmField
    public var promotion: ProductCardPayloadPromotion? = null

    @JvmField
    public var isDataLoaded: Boolean = false

    /**
     * Reported as sell_price in the view event, and it stays 0 until something assigns it.
     */
    @JvmField
    public var sellPrice: Int = 0

    @JvmField
    public var similarItems: List<ItemCardSmall>? = null

    /**
     * isSelectedSkuAvailable, hasCartQuantity and sendProductViewEvent all read this. Calling any
     * of them before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var skuHandler: CharacteristicSelector

    /**
     * A capacity of -2 is Channel.BUFFERED, the library's default buffer size.
     * startDiscountWantedAction sends here, and a send suspends only when that buffer is full.
     */
    val eventChannel: Channel<ProductCardEvent> = Channel(-2)

    /**
     * Written with postValue because getAction runs on the IO dispatcher. A failed load posts
     * null, which rafflePanels passes on as null.
     */
    val actionsLiveData: MutableLiveData<List<ProductActionResponse>> = MutableLiveData<List<ProductActionResponse>>()
    val progressLiveData: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    val isRefreshing: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Each flag is read only once, when the view model is built, so a later change in appEnv does
     * not reach this instance.
     */
    val isChangeOrientationEnabled: Boolean = appEnv.isEnabled(ChangeOrientationFlag())
    val isDeliveryInfoEnabled: Boolean = appEnv.isEnabled(DeliveryInfoFlag())
    val isInstallmentBadgeEnabled: Boolean = appEnv.isEnabled(InstallmentBadgeFlag())
    val isReturnInfoEnabled: Boolean = appEnv.isEnabled(ReturnInfoFlag())
    val isMotivationActionEnabled: Boolean = appEnv.isEnabled(MotivationActionFlag())
    val isReplaceFeedbackEnabled: Boolean = appEnv.isEnabled(ReplaceFeedbackFlag())
    val isExtra3: Boolean = appEnv.isEnabled(ProductCardFlag())

    // Remote config value; a missing value or 0 falls back to 10
    val productCardLimit: Int = run {
        val name = ProductCardLimit().name
        val remoteConfig = experimentFlagBase.remoteConfig
        // The type is fixed to Long, so the when takes the getLong branch. For example, a remote
        // value of 25 gives a limit of 25.
        val type: KClass<*> = Long::class
        val value: Any? = when (type) {
            String::class -> remoteConfig.getString(name)
            Boolean::class -> remoteConfig.getBoolean(name)
            Long::class -> remoteConfig.getLong(name)
            Double::class -> remoteConfig.getDouble(name)
            else -> throw Exception("wrong argument type supplied")
        }
        (value as Long?)?.toInt().takeUnless { it == 0 } ?: 10
    }

    val isUzumBankCashbackEnabled: Boolean = appEnv.isEnabled(BankCashbackFlag())

    /**
     * Maps each SKU id to its amount in the cart. loadCartSkus replaces the whole map instead of
     * editing it, so a reader holding the old map never sees a partial update.
     */
    @JvmField
    public var cartSkuCounts: LinkedHashMap<Int, Int> = LinkedHashMap(emptyMap())

    /**
     * addImpressionEvent appends an event on every call. impressedProductIds keeps insertion order
     * and ignores a repeated id, so the two collections can differ in size.
     */
    private val impressionEvents: ArrayList<Event> = ArrayList()
    private val impressedProductIds: LinkedHashSet<Int> = LinkedHashSet()

    /**
     * Filled by loadInitialData from the first emission of cartRepository.observeIds. The view
     * event checks productId against it.
     */
    internal val favoriteProductIds: ArrayList<Int> = ArrayList()

    /** Whether the product is one of the favourites, as FavouritesCollector reads them (null until read). */
    internal val loadingLiveData: MutableStateFlow<Boolean?> = MutableStateFlow(null)

    @JvmField
    public var hasChanges: Boolean? = false

    private val recommendationItems: ArrayList<ItemCardSmall> = ArrayList<ItemCardSmall>()
    private val bannerItems: ArrayList<Any> = ArrayList<Any>()

    /**
     * With replay 1 and DROP_OLDEST, emit never suspends and a new collector receives only the
     * latest event. skuChanges and discountWantedActions below follow the same rule.
     */
    private val events: MutableSharedFlow<ProductCardEvent> =
        MutableSharedFlow(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val eventsFlow: SharedFlow<ProductCardEvent> = events.asSharedFlow()
    private val skuChanges: MutableSharedFlow<Any?> =
        MutableSharedFlow(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val skuChangesFlow: SharedFlow<Any?> = skuChanges.asSharedFlow()
    private val discountWantedActions: MutableSharedFlow<Any?> =
        MutableSharedFlow(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val discountWantedActionsFlow: SharedFlow<Any?> = discountWantedActions.asSharedFlow()

    init {
        actionsLiveData.asFlow()
    }

    // Raffle panels built from the birthday-event actions of the product
    val rafflePanels: Flow<List<RafflePanelModel>?> = actionsLiveData.asFlow().map { actions ->
        actions
            ?.filter { it.type == ProductActionResponse.ProductActionType.UZUM_BIRTHDAY_EVENT }
            ?.mapNotNull { it.toProductAction() }
    }

    /**
     * A missing structure or a disabled experiment gives A. When the experiment is enabled, type
     * "B" or "C" picks that variant, and any other string, such as "D", also gives A.
     */
    val deliveryVariant: PdpExperimentVariant =
        (appEnv.getStructure(BuyNowExperiment(), BuyNowExperiment.Structure::class.java) as BuyNowExperiment.Structure?)?.let { structure ->
            if (!structure.isEnabled) {
                PdpExperimentVariant.A
            } else {
                when (structure.type) {
                    "B" -> PdpExperimentVariant.B
                    "C" -> PdpExperimentVariant.C
                    else -> PdpExperimentVariant.A
                }
            }
        } ?: PdpExperimentVariant.A

    /**
     * Has no replay and no buffer, so an emit waits for every current subscriber and is dropped
     * when there are none.
     */
    private val deliveryPricesLoadRequests: MutableSharedFlow<Unit> = MutableSharedFlow()

    /**
     * A cold flow, so each collection calls the interactor again. On failure it logs and completes
     * without emitting anything.
     */
    val minimalDeliveryPrice = flow {
        emit(deliveryPricesInteractor.getMinimalDeliveryPrices())
    }.catch {
        Logger.d("Failed to load delivery price")
    }

    /** The checkout that buy now starts (its one item), for the card to open. */
    val deliveryPriceRequests: MutableSharedFlow<CheckoutEvents.CheckoutParams> = MutableSharedFlow()

    val isBadgesLiftedUpEnabled: Boolean = appEnv.isEnabled(BadgesLiftedUpFlag())

    val officialSellerExperiment: Boolean = appEnv.isEnabled(OfficialSellerFlag())

    /** Whether the official-seller block shows: the experiment is on and the seller is official. */
    val loadingFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /** Whether the loaded product is eco; set by ProductCardLoader. */
    @JvmField
    public var isEco: Boolean = false

    /** The recently viewed products, for the card's viewed block. */
    internal val actionRequests: MutableSharedFlow<List<LookedData>> =
        MutableSharedFlow(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * Work starts in this order: favourites, user info (only when signed in), cart amounts, the
     * product payload, then the actions. Each runs in its own coroutine, so their finishing order
     * is not fixed. loadCartSkus leaves cartSkuCounts unchanged while productData is still null.
     */
    init {
        DbWorkerThread().start()
        sessionManager.getAccessToken()
        launchSafely { loadInitialData() }
        if (isAuthorized()) {
            viewModelScope.launch { loadUserData() }
        }
        viewModelScope.launch { loadCartSkus() }
        // The trace is stopped in the finally block, so it closes whether ProductCardLoader.load
        // returns or throws.
        val trace: Trace = PerformanceTracer.startTrace("request_old_product_page_data")
        launchCatching {
            try {
                ProductCardLoader.load(this@ProductCardViewModel, productId)
            } finally {
                trace.stop()
            }
        }
        getAction()
    }

    val skuId: MutableStateFlow<Boolean> = MutableStateFlow(false)

    // Collects the ids of the favourite products, so the view event can tell whether this one is
    // among them.
    private suspend fun loadInitialData() {
        // first() takes only the current set of ids, so later changes are not seen. addAll
        // appends, so a second call would add duplicates.
        favoriteProductIds.addAll(cartRepository.observeIds().first())
    }

    // Fetches the signed-in user's info; a failure is only logged.
    private suspend fun loadUserData() {
        try {
            userRepository.fetch()
        } catch (e: Exception) {
            logError("Failed to get user info", e, Logger)
        }
    }

    // Stores the cart amount of every SKU of the loaded product
    internal suspend fun loadCartSkus() {
        // A null productData or skuList leaves cartSkuCounts unchanged, and so does a failed
        // lookup.
        val data = productData ?: return
        try {
            val skus = data.skuList ?: return
            // Each SKU id is looked up in turn. For example, SKUs 11 and 12 with cart amounts 2
            // and 0 give {11=2, 12=0}. If any lookup throws, the whole new map is discarded and
            // the old one is kept.
            cartSkuCounts = LinkedHashMap(skus.map { it.id }.associateWith { getCartAmountForSku(it) })
        } catch (e: Exception) {
            logError("Failed to getCartSkus", e, Logger)
        }
    }

    // Parses the stored "similarity" string of the form {"key":"value",...}
    internal fun getSimilarity(): HashMap<String, String> {
        // An empty or missing string gives an empty map. For example, {"a":"1","b":"2"} loses its
        // braces and is split on commas, then on colons, with quotes stripped, giving {a=1, b=2}.
        // Each pair must contain a colon, otherwise parts[1] throws.
        val string = preferences.getString("similarity", "")
        val map = HashMap<String, String>()
        if (!string.isNullOrEmpty()) {
            val content = string.substring(1, string.length - 1)
            if (content.isEmpty()) return map
            for (pair in content.split(",")) {
                val parts = pair.split(":")
                val value = parts[1].replace("\"", "")
                map[parts[0].replace("\"", "")] = value
            }
        }
        return map
    }

    /**
     * The id, title, skuList and first photo must be non-null, and skuList and photos must be
     * non-empty, otherwise this throws. Both prices come from the first SKU. isAdult becomes the
     * string "true" only when adultCategory is true, and "false" when it is null or false.
     */
    internal fun toViewedProduct(data: ProductCardPayloadData): ViewedProduct {
        val id = data.id!!
        val title = data.title!!
        val skus = data.skuList!!
        val skuSellPrice = skus[0].purchasePrice
        val fullPrice = skus[0].fullPrice ?: 0.0
        val photo = data.photos[0].photo!!
        val photoUrl = photo.links?.high ?: ""
        val rating = data.rating ?: 0.0
        val ordersAmount = data.ordersAmount ?: 0
        val isAdult = if (data.adultCategory == true) "true" else "false"
        return ViewedProduct(id, title, skuSellPrice, fullPrice, photoUrl, rating, ordersAmount, isAdult, data.reviewsAmount ?: 0)
    }

    /**
     * Returns the index of the last installment option. For example, types [X, INSTALLMENT, Y,
     * INSTALLMENT] give 3. A null list or no match gives 0, the same result as an installment
     * option in first place.
     */
    fun getInstallmentOptionIndex(options: List<ProductOptionDto>?): Int {
        var index = 0
        options?.forEachIndexed { i, option ->
            if (option.type == ProductOptionType.UZUM_INSTALLMENT) {
                index = i
            }
        }
        return index
    }

    fun addImpressionEvent(properties: ProductImpressionProperties) {
        val event = KEAnalytics.createEvent(EventTypes.PRODUCT_IMPRESSION, properties)
        impressionEvents.add(event)
        impressedProductIds.add(properties.productId)
    }

    /**
     * Runs on the IO dispatcher. A CancellationException is rethrown so that cancelling
     * viewModelScope stops the coroutine instead of being posted as a failure.
     */
    fun getAction() {
        viewModelScope.launch(Dispatchers.IO) {
            val result = try {
                Result.success(productGateway.getActions(sessionManager.getUserId(), productId))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Result.failure(e)
            }
            result.onSuccess { actionsLiveData.postValue(it) }
            if (result.exceptionOrNull() != null) {
                actionsLiveData.postValue(null)
            }
        }
    }

    /**
     * An SKU id that is absent from cartSkuCounts counts as 0. A count of 0 or no selection
     * returns false.
     */
    fun isSelectedSkuAvailable(): Boolean {
        val selectedSkuId = skuHandler.getSelectedSku()?.id
        if (selectedSkuId != null) {
            return (cartSkuCounts[selectedSkuId] ?: 0) != 0
        }
        return false
    }

    /**
     * Invokes the callback on every call. The init block reads it only once, to decide whether to
     * load user data.
     */
    fun isAuthorized(): Boolean = authorizationCallback()

    /** Whether the cart holds some of the selected SKU. */
    fun hasCartQuantity(): Boolean = (cartSkuCounts[skuHandler.getSelectedSkuId()] ?: 0) > 0

    /** Whether a change of the cart's amounts runs. */
    val isCartLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Adds a promotion's code to the signed-in user's promo codes (the promotions sheet's code
     * tap); a failure is only logged.
     */
    suspend fun applyPromoCode(code: String) {
        try {
            // PromocodeApi is resolved from Koin's global context at call time. If Koin is not
            // started, the resulting exception is caught and logged like any other failure.
            GlobalContext.get().get<PromocodeApi>().addPromocode(PromoDTO(promoCode = code))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger.e(e)
        }
    }

    /**
     * Sends nothing until productData is loaded. The event goes to both AnalyticsProvider.Adjust
     * and AnalyticsProvider.MiveVik.
     */
    fun sendProductViewEvent() {
        if (productData == null) {
            return
        }
        eventSink.sendEvent(AnalyticsProvider.Adjust, AnalyticsProvider.MiveVik) {
            setName("PRODUCT_VIEW")
            addInt("product_id", productData?.id)
            putLong(skuGroupId, "sku_group_id")
            // Reports false until loadInitialData has filled favoriteProductIds.
            putBoolean("is_favorite", favoriteProductIds.contains(productId))
            productData?.rating?.let { putDouble(it, "product_rating") }
            productData?.seller?.rating?.let { putDouble(it, "seller_rating") }
            productData?.seller?.id?.let { putLong(it, "seller_id") }
            addInt("orders_number", productData?.ordersAmount)
            addInt("seller_rates_number", productData?.seller?.reviews)
            addInt("quantity_in_stock", productData?.totalAvailableAmount)
            properties["sku_ids"] = skuHandler.getSkuIds()
            val availableSkuIds = ArrayList<Int>()
            // Lists only the SKUs of skuHandler that have an available amount above 0, while
            // sku_ids lists them all.
            for (sku in skuHandler.skus) {
                if (sku.availableAmount > 0) {
                    availableSkuIds.add(sku.id)
                }
            }
            properties["available_sku_ids"] = availableSkuIds

            // Highest full price among the product's SKUs
            val data = productData
            // For example, SKUs with full prices 99.6 and 120.4 raise the value to 100 and then to
            // 120. A null full price counts as 0.0, and a missing skuList reports 0.
            var fullPrice = 0
            if (data?.skuList != null) {
                for (sku in data!!.skuList!!) {
                    if (fullPrice < (sku.fullPrice ?: 0.0)) {
                        fullPrice = sku.fullPrice?.roundToInt() ?: 0
                    }
                }
            }
            putInt(fullPrice, "full_price")
            putInt(sellPrice, "sell_price")
            productData?.category?.id?.let { putLong(it, "category_id") }
            // The badges property is added only when the mapper returns a list.
            val badgeIdList = AnalyticsMapper.getBadgeIdList(productData?.badges)
            if (badgeIdList != null) {
                properties["badges"] = badgeIdList
            }
        }
    }

    fun startDiscountWantedAction(discount: Int) {
        // The stored discount_wanted value is reset to 0 before the request, so the reset stays
        // even if the request fails.
        preferences.edit().putInt("discount_wanted", 0).apply()
        viewModelScope.launch {
            val result = try {
                productGateway.addDiscountWanted(sessionManager.getUserId(), DiscountWantedRequest(discount))
                Result.success(Unit)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Result.failure(e)
            }
            // Only a successful request sends DiscountWantedAdd(true). A failure sends nothing to
            // the view.
            if (result.isSuccess) {
                eventChannel.send(ProductCardEvent.DiscountWantedAdd(true))
            }
        }
    }
}
