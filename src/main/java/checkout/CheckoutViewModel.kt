package checkout

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.address.ui.DeliveryInfo
import app.auth3.VerificationFetcher
import app.callbacks.BooleanCallback
import app.callbacks2.SerializableProvider
import app.cart7.CartSynchronizer
import app.data.store.StringSaver
import app.delivery.DeliveryInteractor
import app.experiment.base.DependencyContainer
import app.features.PickPointMapFeature
import app.language.data.LocaleInteractor
import app.model.District
import app.model2.CartData
import app.model2.toOrderItem
import app.resources.ResourceStrings
import courieraddress.CourierAddressState
import addressdomain.AddressDetails
import datetime.DateLabelFormatter
import app.checkout3.CitiesState
import app.checkout3.CheckoutSection
import app.checkout3.CourierGeocodingProvider
import app.features.BankCashbackPromo
import delivery.method.DeliveryType
import experiments.ExperimentFlagBase
import feature.flags.CartPreviewOnCheckoutFlag
import feature.flags.CashbackDetailsLinkOffFlag
import feature.flags.CheckoutErrorHintsFlag
import feature.flags.CheckoutInstantMapNewUserFlag
import app.map.data.MapApi
import app.navigation4.AppScreen
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import payment.options.PaymentEvent
import ru.mivevik.feature.change.language.data.model.AppLanguage
import ru.mivevik.feature.delivery.map.data.model.GetPostamatsRequest
import ru.mivevik.feature.order.data.model.OrderItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import model.city.City
import splash.UserCityStorage
import order.domain.OrderRepository
import order.payment.api.OrderPaymentApi
import payment.analytics.PaymentAnalytics
import payment.domain.NasiyaStatusChecker
import payment.options.PaymentMethod.PaymentState
import payment.options.PaymentOptions
import ru.mivevik.data.models.order.DeliveryDto
import ru.mivevik.data.models.order.UserInfoResponsePayload
import ru.mivevik.feature.delivery.data.response.CourierDeliveryItem
import ru.mivevik.feature.delivery.data.response.ManualDeliveryResponse
import ru.mivevik.feature.delivery.map.domain.model.DeliveryPoint
import ru.mivevik.feature.order.data.model.MakeOrderRequest
import ru.mivevik.feature.delivery.map.domain.model.Sku
import ru.mivevik.feature.payment.methods.data.model.response.PeriodOption
import user.api.UserFetcher
import user.api.UserInfoFetcher
import ru.mivevik.feature.order.data.model.Order
import data.payment.PaymentMethod as PaymentType

/**
 * Everything the checkout screen shows and sends; -1 marks an index or point not chosen.
 */
data class CheckoutState(
    val items: List<CartData>? = null,
    val totalSum: Double = 0.0,
    val totalPrice: Double? = null,
    val totalPriceWithDelivery: Double? = null,
    val minFreeDeliveryPrice: Double = -1.0,
    val minOrderSum: Double = 0.0,
    val isManualDelivery: Boolean = true,
    val deliveryType: DeliveryType? = null,
    val deliveryPrice: Double = 0.0,
    val finalDeliveryPrice: Double = 0.0,
    val promoDiscount: Double = 0.0,
    val promoCode: String? = null,
    val deliveryTimeText: String? = null,
    val selectedDateIndex: Int = -1,
    val selectedTimeIndex: Int = -1,
    val deliveryPointId: Long = -1L,
    val deliveryPointName: String? = null,
    val deliveryPointWorkingHours: String? = null,
    val isDeliveryPointSelectedManually: Boolean = false,
    val deliveryInfo: DeliveryInfo.DeliveryAdditionalInformation? = null,
    val paymentType: PaymentType = PaymentType.CARD,
    val deliveryDto: DeliveryDto? = null,
    val selectedCity: City? = null,
    val selectedDistrict: District? = null,
    val phone: String? = null,
    val orderId: Long? = null,
    val appliedAmount: Double = 0.0,
    val paymentId: Long? = null,
)

/**
 * The checkout screen's state and its calls to the cart, delivery, payment and order services.
 */
class CheckoutViewModel(
    private val needSave: Boolean,
    private val preference: SharedPreferences,
    private val createRemoteOrder: OrderRepository,
    val cydatoStatusChecker: NasiyaStatusChecker,
    val deliveryinteractor: DeliveryInteractor,
    private val verificationFetcher: VerificationFetcher,
    private val userFetcher: UserFetcher,
    private val userInfoFetcher: UserInfoFetcher,
    private val dependencyContainer: DependencyContainer,
    private val experimentFlagBase: ExperimentFlagBase,
    private val strings: ResourceStrings,
    private val paymentPolicy: OrderPaymentApi,
    private val localeInteractor: LocaleInteractor,
    val paymentAnalytics: PaymentAnalytics,
    private val stringSaver: StringSaver,
    private val serializableProvider: SerializableProvider,
    private val cartSynchronizer: CartSynchronizer,
    private val callback: BooleanCallback,
    private val mapApi: MapApi,
) : ViewModel() {

    val stateData = MutableStateFlow(CheckoutState())

    val currentState: CheckoutState get() = stateData.value

    fun updateState(newState: CheckoutState) {
        stateData.value = newState
    }

    // The app.checkout3 helpers read the state and these members under these names.
    val state: CheckoutState get() = currentState
    fun updateState(transform: (CheckoutState) -> CheckoutState) = updateState(transform(currentState))
    fun setState(transform: (CheckoutState) -> CheckoutState) = updateState(transform)
    val deliveryInteractor: DeliveryInteractor get() = deliveryinteractor
    val courierItems: MutableLiveData<List<CourierDeliveryItem>> get() = courierDeliveryItems

    val appliedPromocode = MutableStateFlow<String?>(null)
    val selectedPaymentType = MutableStateFlow<PaymentType?>(null)
    val selectedPeriodOption = MutableStateFlow<PeriodOption?>(null)
    val paymentMethods = MutableStateFlow<PaymentOptions?>(null)
    val courierAddressState = MutableStateFlow<CourierAddressState>(CourierAddressState.NotSelected)
    val errorMessages = MutableSharedFlow<String>(extraBufferCapacity = 1)
    // Whether post-paid is off for this order; the pay buttons log it with their click.
    val isPostPaidBanned = MutableStateFlow(false)
    val orderCreated = MutableSharedFlow<Long>(extraBufferCapacity = 1)

    val courierDeliveryItems = MutableLiveData<List<CourierDeliveryItem>>()
    val deliveryPoints = MutableLiveData<List<DeliveryPoint>>()
    val cityDeliveryInfo = MutableLiveData<List<ManualDeliveryResponse>>()
    val cities = MutableLiveData<List<City>>()
    val userInfo = MutableLiveData<UserInfoResponsePayload?>()
    val isLoginRequired = MutableLiveData<Boolean>()
    val prefilledPhone = MutableLiveData<String?>()
    val phoneVerificationError = MutableLiveData<Int?>()
    val checkoutResult = MutableLiveData<CitiesState>()

    sealed class State {
        class Error(val message: String) : State()
        object Loading : State()
    }

    // The screen's one-off signals, each shown by its collector in app.checkout3.
    val errors = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val unexpectedError = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val errorAlerts = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val orderAmountErrorFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    /** The order's goods as the back end still has them, when an order failed on stock. */
    val orderItems = MutableSharedFlow<List<OrderItem>>(extraBufferCapacity = 1)
    internal val effects = MutableSharedFlow<PaymentEvent>(extraBufferCapacity = 1)
    /** A city the saved delivery names, chosen for the user once the city list is loaded. */
    val cityFlow = MutableSharedFlow<City>(extraBufferCapacity = 1)
    val loading = MutableStateFlow(false)
    /** A payment type chosen for the user rather than by them (logged as auto-filled). */
    val paymentTypeFlow = MutableSharedFlow<PaymentType>(extraBufferCapacity = 1)
    /** Screens the checkout sends the user to. */
    val navigationEvents = MutableSharedFlow<AppScreen>(extraBufferCapacity = 1)
    /** The phone check of a payment: a failed check, or a session to renew by signing in. */
    val verifyPhoneState = MutableStateFlow<State?>(null)
    val languageState = MutableStateFlow<AppLanguage?>(null)

    // What the state shows, as the widgets' collectors follow it.
    val summaryFlow: Flow<City> = stateData.map { it.selectedCity }.filterNotNull().distinctUntilChanged()
    val selectedDistrict: Flow<District?> = stateData.map { it.selectedDistrict }
    val deliveryPointMapState: Flow<Boolean> = stateData.map { it.deliveryType != null && it.isManualDelivery }

    // Whether each section of the screen is inside the scroll view's visible area, as the scroll
    // listener reports it; the widget-view collectors log a section when it comes into view.
    private val sectionShown = CheckoutSection.values().associateWith { MutableStateFlow(false) }
    val cityEvents: Flow<Boolean> get() = sectionShown.getValue(CheckoutSection.CITY)
    val deliveryTypeState: Flow<Boolean> get() = sectionShown.getValue(CheckoutSection.DP)
    val courierWidgetVisible: Flow<Boolean> get() = sectionShown.getValue(CheckoutSection.COURIER)
    val districtVisible: Flow<Boolean> get() = sectionShown.getValue(CheckoutSection.DISTRICT)
    val commentVisibleState: Flow<Boolean> get() = sectionShown.getValue(CheckoutSection.ADDRESS_COMMENT)
    val widgetVisible: Flow<Boolean> get() = sectionShown.getValue(CheckoutSection.PHONE)
    val payByPostPaidState: Flow<Boolean> get() = sectionShown.getValue(CheckoutSection.POST_PAID)

    fun onChangeViewIsShown(isShown: Boolean, section: CheckoutSection) {
        sectionShown.getValue(section).value = isShown
    }
    val payByPaymartVisible: Flow<Boolean> =
        paymentMethods.map { methods -> methods?.paymentMethods?.any { it.type == PaymentType.UZUM_CYDATO } == true }
    val payByUzcardVisible: Flow<Boolean> =
        paymentMethods.map { methods -> methods?.paymentMethods?.any { it.type == PaymentType.UZCARD } == true }
    val isCourierSelected: Boolean get() = !currentState.isManualDelivery

    val isNewValidationEnabled: Boolean get() = dependencyContainer.isEnabled(CheckoutErrorHintsFlag())
    val isAutoOpenDeliveryMapEnabled: Boolean get() = dependencyContainer.isEnabled(CheckoutInstantMapNewUserFlag())
    val isDeliveryMapComposeEnabled: Boolean get() = dependencyContainer.isEnabled(PickPointMapFeature())
    val isCashbackDetailsHidden: Boolean get() = dependencyContainer.isEnabled(CashbackDetailsLinkOffFlag())
    val isOrderReviewEnabled: Boolean get() = dependencyContainer.isEnabled(CartPreviewOnCheckoutFlag())
    val isProductsPreviewVisible: Boolean get() = isOrderReviewEnabled
    val isAddressMapEnabled: Boolean get() = dependencyContainer.isEnabled(CourierGeocodingProvider())
    val isCashbackPromoEnabled: Boolean get() = dependencyContainer.isEnabled(BankCashbackPromo())

    init {
        updateLoginRequired()
        loadUserInfo()
        viewModelScope.launch {
            languageState.value = try {
                localeInteractor.getChosenLanguage()
            } catch (e: Exception) {
                null
            }
        }
        viewModelScope.launch {
            fetchCities(force = false)
        }
    }

    /**
     * Loads the city list; the terminal-data dialog's repeat asks again with force (the list is
     * asked from the service either way).
     */
    suspend fun fetchCities(force: Boolean) {
        // A failed request leaves the city list empty and the cities state in Error.
        checkoutResult.value = CitiesState.Empty
        cities.value = try {
            serializableProvider.toSerializable().also {
                checkoutResult.value = CitiesState.Done(it)
                autoFillCity(it)
            }
        } catch (e: Exception) {
            checkoutResult.value = CitiesState.Error(e.message.orEmpty())
            emptyList()
        }
    }

    fun isAuthorized(): Boolean = callback()

    /**
     * The saved delivery's city, else the user's stored city, is chosen for the user when no city
     * is chosen yet and the list holds it.
     */
    private fun autoFillCity(cities: List<City>) {
        val cityId = currentState.deliveryDto?.cityId ?: preference.getInt(UserCityStorage.CITY_ID, -1)
        if (currentState.selectedCity != null) return
        val city = cities.firstOrNull { it.id == cityId } ?: return
        cityFlow.tryEmit(city)
    }

    fun updateLoginRequired() {
        isLoginRequired.value = !isAuthorized()
    }

    fun onLoginResult() {
        updateLoginRequired()
        loadUserInfo()
    }

    /**
     * The saved contacts fill the phone and the saved delivery; nothing is asked without a session.
     */
    fun loadUserInfo() {
        if (!isAuthorized()) return
        viewModelScope.launch {
            val info = try {
                userInfoFetcher.fetch()
            } catch (e: Exception) {
                null
            }
            userInfo.value = info
            if (info != null) {
                updateState(currentState.copy(phone = info.phone, deliveryDto = info.deliveryDto))
                prefilledPhone.value = info.phone
                autoFillCity(cities.value.orEmpty())
            }
        }
    }

    /**
     * Delivery is free once the goods reach the threshold the cart passed (-1 means none).
     */
    fun hasFreeDeliveryPromo(): Boolean {
        val threshold = currentState.minFreeDeliveryPrice
        return threshold >= 0.0 && currentState.totalSum >= threshold
    }

    fun isInstallmentApproved(): Boolean =
        paymentMethods.value?.paymentMethods?.any {
            it.type == PaymentType.UZUM_CYDATO && it.state == PaymentState.Active
        } == true

    fun isDeliveryDateNotSelected(): Boolean = currentState.selectedDateIndex == -1

    fun isDeliveryTimeNotSelected(): Boolean = currentState.selectedTimeIndex == -1

    fun isDeliveryPointNotSelected(): Boolean = currentState.deliveryPointId == -1L

    fun getSelectedDeliveryItem(): CourierDeliveryItem? =
        courierDeliveryItems.value?.getOrNull(currentState.selectedDateIndex)

    /**
     * The courier card's text: the date, and the chosen time slot once one is chosen. Without a
     * choice the date of the item at index is shown; empty before courier dates are loaded.
     */
    fun getDeliveryTimeText(index: Int, isSelected: Boolean): String {
        val dateIndex = if (isSelected && currentState.selectedDateIndex != -1) currentState.selectedDateIndex else index
        val item = courierDeliveryItems.value?.getOrNull(dateIndex) ?: return ""
        val date = DateLabelFormatter(strings).formatDate(item.date)
        val option = if (isSelected) item.deliveryOptions.getOrNull(currentState.selectedTimeIndex) else null
        return if (option != null) "$date, ${option.timeRange}" else date
    }

    fun resetDeliveryDate() {
        updateState(currentState.copy(selectedDateIndex = -1))
    }

    fun resetDeliveryTime() {
        updateState(currentState.copy(selectedTimeIndex = -1))
    }

    fun resetAddress() {
        courierAddressState.value = CourierAddressState.NotSelected
        updateState(currentState.copy(selectedDistrict = null, deliveryInfo = null))
    }

    fun selectCity(city: City) {
        updateState(currentState.copy(selectedCity = city, selectedDistrict = null))
    }

    fun selectCityForDeliveryPoint(point: DeliveryPoint) {
        val city = cities.value?.firstOrNull { city -> city.deliveryPoints.any { it.id == point.id } } ?: return
        selectCity(city)
    }

    /**
     * The city of an address chosen on the map becomes the checkout's city when the city list
     * holds it.
     */
    fun selectCityForAddress(address: AddressDetails) {
        val city = cities.value?.firstOrNull { it.id == address.cityId } ?: return
        selectCity(city)
    }

    /**
     * An address chosen on the map: its text and point go into the delivery part of the order, the
     * flat, entrance, floor, intercom and comment into the delivery information.
     */
    fun applySelectedAddress(address: AddressDetails, info: DeliveryInfo.DeliveryAdditionalInformation) {
        courierAddressState.value = CourierAddressState.Selected(address.address)
        val dto = (currentState.deliveryDto ?: DeliveryDto())
            .copy(address = address.address, latitude = address.latitude, longitude = address.longitude)
        updateState(currentState.copy(deliveryDto = dto, deliveryInfo = info))
    }

    /**
     * A payment type chosen in the payment block; leaving the installment lets its period go.
     */
    fun choosePaymentType(type: PaymentType) {
        selectedPaymentType.value = type
        if (type != PaymentType.UZUM_CYDATO) selectedPeriodOption.value = null
        updateState(currentState.copy(paymentType = type))
    }

    /** A period of the installment chosen in the payment block chooses the installment too. */
    fun selectPeriodOption(option: PeriodOption) {
        selectedPeriodOption.value = option
        if (selectedPaymentType.value != PaymentType.UZUM_CYDATO) choosePaymentType(PaymentType.UZUM_CYDATO)
    }

    fun selectDistrict(district: District) {
        updateState(currentState.copy(selectedDistrict = district))
    }

    fun setCourierDeliveryItems(items: List<CourierDeliveryItem>) {
        courierDeliveryItems.value = items
    }

    /**
     * The cart's skus and amounts, as the delivery map asks for its points.
     */
    fun getSkuList(): List<Sku>? = currentState.items?.map { Sku(it.skuId.toLong(), it.amount.toLong()) }

    /**
     * The delivery part of the order: pickup point or courier date and slot of the chosen city.
     */
    fun buildDeliveryDto(): DeliveryDto {
        val state = currentState
        val item = getSelectedDeliveryItem()
        val option = item?.deliveryOptions?.getOrNull(state.selectedTimeIndex)
        return DeliveryDto(
            city = state.selectedCity?.id,
            address = state.deliveryDto?.address,
            latitude = state.deliveryDto?.latitude,
            longitude = state.deliveryDto?.longitude,
            apartment = state.deliveryInfo?.apartment,
            entrance = state.deliveryInfo?.entrance,
            floor = state.deliveryInfo?.floor,
            intercomPassCode = state.deliveryInfo?.intercomPasscode,
            comment = state.deliveryInfo?.comment,
            courierDate = item?.date,
            pickupPointsId = if (state.isManualDelivery && state.deliveryPointId != -1L) state.deliveryPointId else null,
            deliveryType = state.deliveryType?.name,
            deliveryPrice = option?.price,
            curierDeliveryOptionId = option?.id,
        )
    }

    fun loadCourierDelivery(order: Order) {
        viewModelScope.launch {
            // A failed request shows no courier dates.
            courierDeliveryItems.value = try {
                deliveryinteractor.getCourierDelivery(order)
            } catch (e: Exception) {
                emptyList()
            }
        }
    }

    fun loadCityDeliveryInfo(cityId: Int) {
        viewModelScope.launch {
            cityDeliveryInfo.value = try {
                deliveryinteractor.gateway.getManualDeliveries(cityId)
            } catch (e: Exception) {
                emptyList()
            }
        }
    }

    private var paymentMethodsOrder: Order? = null

    fun loadPaymentMethods(order: Order) {
        paymentMethodsOrder = order
        viewModelScope.launch {
            try {
                paymentMethods.value = paymentPolicy.getPaymentInfo(order)
            } catch (e: Exception) {
                // No payment method can be offered, which the screen reports as an unexpected error.
                paymentMethods.value = null
                unexpectedError.tryEmit(Unit)
            }
        }
    }

    /**
     * The installment's pages change what it offers, so once they finish or close the payment
     * methods of the last order asked for are asked again.
     */
    fun reloadPaymentMethods() {
        paymentMethodsOrder?.let { loadPaymentMethods(it) }
    }

    /**
     * The pickup points of the city that can take the cart's goods; a failed request shows none.
     */
    fun loadDeliveryPoints(cityId: Int) {
        viewModelScope.launch {
            deliveryPoints.value = try {
                mapApi.getPostamats(GetPostamatsRequest(cityId, getSkuList().orEmpty())).postamats
            } catch (e: Exception) {
                emptyList()
            }
        }
    }

    /**
     * The district picker loads the districts of the chosen city itself; here the district of
     * the city chosen before is let go.
     */
    fun loadDistricts() {
        if (currentState.selectedDistrict != null) updateState(currentState.copy(selectedDistrict = null))
    }

    /**
     * An unverified phone stops the payment with an error on the phone field; otherwise the order
     * is made and its id is sent on for the payment.
     */
    fun startPayment(paymentType: PaymentType, phone: String) {
        selectedPaymentType.value = paymentType
        updateState(currentState.copy(paymentType = paymentType, phone = phone))
        viewModelScope.launch {
            loading.value = true
            try {
                val verification = try {
                    verificationFetcher.getVerification()
                } catch (e: Exception) {
                    verifyPhoneState.value = State.Error(e.message ?: strings.getString(uz.uzum.app.R.string.error_occures))
                    return@launch
                }
                if (!verification.phoneVerified) {
                    phoneVerificationError.value = uz.uzum.app.R.string.error_occures
                    return@launch
                }
                val state = currentState
                val request = MakeOrderRequest(
                    userInfo.value?.copy(phone = phone),
                    state.items.orEmpty().map { it.toOrderItem() },
                    buildDeliveryDto(),
                    state.isManualDelivery,
                    paymentType.value,
                    state.promoCode.orEmpty(),
                    null
                )
                val response = createRemoteOrder.makeOrder(request)
                val errorText = response.text
                if (!errorText.isNullOrEmpty()) {
                    errorMessages.emit(errorText)
                    return@launch
                }
                val stockItems = response.items
                if (response.orderId == null && stockItems != null) {
                    orderItems.emit(stockItems)
                    return@launch
                }
                val orderId = response.orderId ?: return@launch
                updateState(currentState.copy(orderId = orderId))
                cartSynchronizer.synchronize()
                orderCreated.emit(orderId)
            } catch (e: Exception) {
                errorMessages.emit(strings.getString(uz.uzum.app.R.string.error_occures))
            } finally {
                loading.value = false
            }
        }
    }
}
