/*
 * Runs the checkout screen: it takes the cart items from the fragment arguments, lets the user
 * pick either pickup-point or courier delivery, collects recipient and address fields, applies a
 * promo code, recomputes the totals and validates everything before a payment starts. Shared state
 * lives in the view model's currentState, which is replaced through updateState with copies, and
 * the methods read it back right after each update. onViewCreated must run first, because it
 * assigns buttonController and promoChecker and then starts the listeners and collectors that call
 * back into this fragment. City selection loads the delivery options, onDeliveryTypeSelected
 * switches the mode, and applyPromoDelta rescales prices and refreshes the summary and payment
 * methods. Results from the login, delivery-map and address-map screens come back through
 * onActivityResult under request codes 3, 4 and 521.
 */
package checkout

import android.content.Intent
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.address.ui.DeliveryInfo
import app.address.ui.EmptySelection
import app.address.ui.SelectAddressMode
import app.address.ui.SelectedAddress
import promo.PromoCodeGateway
import app.base2.BaseFragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import model.city.City
import attribution.ClickIdStorage
import app.ui.listeners.ActionClickListener
import app.ui.listeners.ClickDispatcher
import clicks.ClickListener
import app.ui.listeners.MultiActionClickListener
import app.ui.listeners.SecondaryActionClickListener
import com.google.android.gms.common.GoogleApiAvailability
import com.telsatro.keanalytics.KEAnalytics
import com.telsatro.keanalytics.data_classes.CheckoutWidgetName
import com.telsatro.keanalytics.data_classes.EventTypes
import com.telsatro.keanalytics.data_classes.PageType
import com.caltetix.android.MainActivity
import com.caltetix.android.databinding.ActivityCheckoutBinding
import com.caltetix.android.ui.custom_view.checkout_custom_views.CheckoutEditText
import com.yandex.mapkit.MapKitFactory
import courieraddress.CourierAddressState
import datetime.DateLabelFormatter
import delivery.method.DeliveryType
import ixvino.IxviNoFragment
import app.model.District
import events.sendWithSetup
import com.github.razir.progressbutton.hideProgress
import androidx.core.view.isVisible
import format.formatPrice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.sheet.MenuActionListener
import app.checkout3.CheckoutLogViewModel
import app.chat.details.LiveDataObserverAdapter
import app.checkout3.InputValidationErrorLogger
import app.checkout3.AddressScrollListener
import app.checkout3.AddressTouchListener
import app.checkout3.ApplyNonEmptyStringLambda
import app.checkout3.CashbackPromoClickHandler
import app.checkout3.CheckoutClickListener
import app.checkout3.CheckoutEventsCollector
import app.checkout3.CheckoutEventsCoroutine2
import app.checkout3.CheckoutEventsObserver
import app.checkout3.CheckoutObserveCoroutine
import app.checkout3.CheckoutStateHandler
import app.checkout3.CityObserverCoroutine
import app.checkout3.CourierClickHandler
import app.checkout3.DeliveryDistrictTouchListener
import app.checkout3.DeliveryPointClickListener
import app.checkout3.DeliveryPointsObserver
import app.checkout3.DeliveryTimeUpdater
import app.checkout3.DoubleTapListener
import app.checkout3.LoginLayoutVisibilityLambda
import app.checkout3.ManualDeliveryInfoHandler
import app.checkout3.ObserveCheckoutEventsJob
import app.checkout3.ObserveCityEventsCoroutine
import app.checkout3.ObserveEventsCoroutine
import app.checkout3.ObserveErrorAlertCoroutine
import app.checkout3.ObserveOrderItemsCoroutine
import app.checkout3.ObservePayByPaymartJob
import app.checkout3.ObservePaymentButtonsJob
import app.checkout3.PaymentAmountCollector
import app.checkout3.PaymentTypeAutoFillCoroutine
import app.checkout3.PhoneVerificationErrorHandler
import app.checkout3.PostamatClickListener
import app.checkout3.ShowErrorCoroutine
import app.checkout3.SubscribeOrderAmountErrorJob
import app.checkout3.UnexpectedErrorToastJob
import app.checkout3.ViewModelGetter
import app.checkout3.observeContent
import app.checkout3.observeWidgetView
import app.checkout3.checkoutScreenContent
import app.checkout3.DeliveryPointSection
import app.checkout3.ExtractedValueListener
import app.checkout3.DeliveryOptionsHandler
import app.checkout3.CourierWidgetViewObserver
import app.checkout3.DeliveryCommentWidgetObserver
import app.checkout3.WidgetViewTrackJob
import app.checkout3.PromoObserverCoroutine
import app.checkout3.PeriodOptionCollectorCoroutine
import app.checkout3.SummaryBindingCoroutine
import app.fragments.Screens
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.payment.checkout.CheckoutPaymentListener
import paymentresult.PaymentResultBottomSheet
import paymentresult.ResultSheetListener
import data.payment.PaymentMethod as PaymentType
import app.auth.state.PhoneConfig
import app.compose.ComposeScreen
import androidx.compose.ui.Modifier
import products.preview.ProductsPreviewData
import products.preview.ProductsPreviewItem
import app.model2.CartData
import app.model2.toOrderItem
import ru.mivevik.data.models.order.DeliveryDto
import ru.mivevik.data.models.order.UserInfoResponsePayload
import ru.mivevik.feature.delivery.map.domain.model.DeliveryPoint
import ru.mivevik.feature.order.data.model.Order
import coroutines.DispatcherProvider
import unnamed.MaskedTextWatcher
import uz.uzum.app.R
import app.checkout.FormValidator
import app.checkout.PromoChecker
import validators.Validators
import app.ui.checkout2.DeliveryTypeClickListener
import checkout.ui.CheckoutFieldWatcher
import checkout.ui.PromocodeWatcher
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.abs
import androidx.compose.runtime.saveable.SaveableStateRegistry
import errorhandling.ErrorHandler
import events.CheckoutEventBus
import navigation.ScreenNavigator
import org.koin.core.parameter.parametersOf
import payment.PaymentProcessor
import app.raffle.RaffleAnalytics
import app.navigation3.AppRouter
import app.auth.bridge.WebLinkOpener

/**
 * Acts as the listener for menu picks (date and time), district choice, the payment result sheet
 * and payment callbacks, so the helpers and sheets it opens report straight back to it.
 */
class CheckoutFragment : BaseFragment(), MenuActionListener,
    IxviNoFragment.DistrictSelectionListener, ResultSheetListener, CheckoutPaymentListener {

    /**
     * Assigned in onViewCreated and attached to the promo field's EditText, where it reports text
     * changes through PromoTextChangedCallback.
     */
    lateinit var promoWatcher: PromocodeWatcher
    /**
     * Holds the form flags (dateSelected, timeSelected, addressFilled, districtSelected,
     * districtVisible), and its valid property gates updatePaymentButtons. It is assigned in
     * onViewCreated, so any method that touches it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var buttonController: FormValidator
    var saveTimer: Long = 0
    /**
     * The item list after the last promo rescale, written at the end of each applyPromoDelta run.
     */
    var deliveryItems: List<CartData>? = null
    var wasReturningFromLogin = false
    /**
     * openLogin writes this into the payment_phone preference, but only when it is not null.
     */
    var savedPhone: String? = null
    var selectedCityId: Int? = null
    /**
     * Set by openLogin and showPaymentResult so that the next onResume skips one page-view event;
     * onResume then clears it.
     */
    var returningFromLogin = false
    var promoWaitFlag = false
    /**
     * Built in onViewCreated. Its discount, hasError and currentPromo are read by the delivery,
     * validation and order-building code.
     */
    lateinit var promoChecker: PromoChecker
    /**
     * Each of these two fields remembers the view lifecycle owner its observers were registered
     * with. Repeat calls for the same view therefore add no second observer, while a recreated
     * view has a new owner and registers again.
     */
    private var deliveryOptionsOwner: LifecycleOwner? = null
    private var cityObserversOwner: LifecycleOwner? = null

    /**
     * Read once from the fragment arguments; a missing key gives false. requireArguments throws
     * when the fragment has no arguments at all.
     */
    val isOversize by lazy {
        requireArguments().getBoolean("isOversize", false)
    }

    val viewModel: CheckoutViewModel by viewModel()
    internal val phoneConfig = PhoneConfig()
    val analyticsViewModel: CheckoutLogViewModel by viewModel()
    val ioScheduler: DispatcherProvider by inject()
    val clickIdStorage: ClickIdStorage by inject()
    val apiFactory: PromoCodeGateway by inject()
    /**
     * Binds the view that onCreateView inflated, so it can only be used while the fragment's view
     * exists.
     */
    val binding: ActivityCheckoutBinding by viewBinding(CreateMethod.BIND)
    val dateFormatter: DateLabelFormatter by inject()
    internal val productsPreviewInteractor: ComposeScreen by inject()

    internal val raffleAnalytics: RaffleAnalytics by inject()

    internal val webLinkOpener: WebLinkOpener by inject()

    private val appRouter: AppRouter by inject()

    // The router of the activity that shows the checkout, as its screen changes go through it.
    internal val router: AppRouter get() = getNavigationActivity().router

    private val screenNavigator: ScreenNavigator by inject()

    private val errorHandler: ErrorHandler by inject()

    /**
     * Resolved lazily on first access. parametersOf passes paymentListener, which is this
     * fragment, so the processor reports success and failure to onPaymentSuccess and
     * onPaymentFailed.
     */
    private val paymentProcessor: PaymentProcessor by inject { parametersOf(paymentListener) }

    internal val checkoutEvents: CheckoutEventBus by inject()

    private val paymentListener: CheckoutPaymentListener get() = this

    // The app.checkout3 helpers name these members so.
    internal val checkoutAnalytics: CheckoutLogViewModel get() = analyticsViewModel
    internal val isOversizeOrder: Boolean get() = isOversize
    fun switchDeliveryType(isDeliveryPoint: Boolean) = onDeliveryTypeSelected(isDeliveryPoint)
    fun resetPaymentButtons() = hidePaymentButtonsProgress()
    // The phone as the mask extracts it, kept once the mask is fully filled.
    var inputCardCvc: String? = null
    /**
     * Forwards to onDeliveryPointChecked; the last argument is passed on in the working-hours
     * position.
     */
    fun selectPickupPoint(radioButton: RadioButton, latinNameTextView: TextView, pointId: Long, pointAddress: String?, type: DeliveryType?, currencySetting: String?) = onDeliveryPointChecked(radioButton, latinNameTextView, pointId, pointAddress, type, currencySetting)

    val checkoutLogger: CheckoutLogViewModel by viewModel()

    /** A registry that never saves and never restores any state. */
    private class NoOpSaveableStateRegistry : SaveableStateRegistry {

        override fun canBeSaved(value: Any): Boolean = false

        override fun performSave(): Map<String, List<Any?>> = emptyMap()

        override fun registerProvider(
            key: String,
            valueProvider: () -> Any?,
        ): SaveableStateRegistry.Entry = NoOpEntry()

        override fun consumeRestored(key: String): Any? = null

        private class NoOpEntry : SaveableStateRegistry.Entry {
            override fun unregister() {}
        }
    }

    /**
     * Builds a CartData positionally from originalItem's fields, with newPrice as the third
     * constructor argument, and appends it to outputItems. The original item is left as it is.
     * applyPromoDelta uses this to build the rescaled list, so the argument order must follow
     * CartData's constructor.
     */
    fun addItemCopy(outputItems: ArrayList<CartData>, originalItem: CartData, newPrice: Double) {
        outputItems.add(
            CartData(
                originalItem.skuId,
                originalItem.title,
                newPrice,
                originalItem.image,
                originalItem.characteristics,
                originalItem.amount,
                originalItem.amountAvailable,
                originalItem.characteristicsList,
                originalItem.titlesList,
                originalItem.productId,
                originalItem.isEco,
                originalItem.fullPrice,
                originalItem.hasVerticalPhoto,
                originalItem.charityCommission,
                originalItem.rating,
                originalItem.ordersQuantity,
                originalItem.isOversize
            )
        )
    }

    fun setProgressVisible(isVisible: Boolean) {
        binding.progressBar.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Guarded by view, isAdded and isRemoving because PromoChecker calls this back after an
     * asynchronous check, when the view may already be gone and binding could no longer be used.
     * It drops the applied code and marks the promo field with an error.
     */
    fun onPromocodeError() {
        if (view != null && isAdded && !isRemoving) {
            viewModel.appliedPromocode.value = null
            binding.promoTextInputLayout.setError(getString(R.string.error_checking_promocode))
        }
    }

    /**
     * Same guard as onPromocodeError. A blank or null code is stored as null. applyPromoDelta only
     * launches its work on Dispatchers.Main, so updatePaymentMethods here runs before the rescaled
     * totals are written.
     */
    fun onPromocodeApplied(delta: Double, promoCode: String?) {
        if (view != null && isAdded && !isRemoving) {
            applyPromoDelta(delta)
            viewModel.appliedPromocode.value =
                if (promoCode != null && !promoCode.isBlank()) promoCode else null
            updatePaymentMethods()
        }
    }

    /**
     * The address-map screen answers through onActivityResult under request code 521, with a
     * DeliveryInfo in the select_address_result extra.
     */
    fun openSelectAddressMap(args: SelectAddressMode) {
        val intent = Intent(requireContext(), MainActivity::class.java)
            .putExtra("to_select_address_map", true)
            .putExtra("select_address_args", args)
        startActivityForResult(intent, 521)
    }

    /**
     * Recomputes the totals in currentState and fills the summary texts. items can be the
     * promo-rescaled list, while the sums shown as goods and savings come from the original items
     * in currentState.
     */
    fun updateOrderSummary(items: List<CartData>, deliveryPrice: Double) {
        val isCourier = !viewModel.currentState.isManualDelivery
        if (isCourier) {
            // A charged delivery price already set for the same delivery price is kept.
            val chargedDeliveryPrice = viewModel.currentState.finalDeliveryPrice
            val isSameDeliveryPrice = viewModel.currentState.deliveryPrice == deliveryPrice
            applyDeliveryPrice(deliveryPrice, viewModel.currentState.deliveryTimeText)
            if (isSameDeliveryPrice) {
                viewModel.updateState(viewModel.currentState.copy(finalDeliveryPrice = chargedDeliveryPrice))
            }
        }
        binding.orderInfoLayout.ecoTv.visibility = if (isCourier) View.VISIBLE else View.GONE
        binding.orderInfoLayout.ecoPrice.visibility = if (isCourier) View.VISIBLE else View.GONE

        // Sums the passed items only. For a rescaled list at factor 0.9, two items at 100 become 2
        // × 90 = 180 here.
        var itemsTotal = 0.0
        for (item in items) {
            itemsTotal += item.amount * item.sellPrice
        }

        var itemsSum = 0.0
        var fullSum = 0.0
        var productCount = 0
        // Counts the original items. Example: amount 2, sellPrice 100, fullPrice 150 gives
        // itemsSum 200, fullSum 300 and productCount 2. A missing item list counts as empty,
        // giving zeros.
        for (item in viewModel.currentState.items ?: ArrayList()) {
            val amount = item.amount.toDouble()
            val price = item.sellPrice
            itemsSum = amount * price + itemsSum
            // Taking the maximum keeps an item whose fullPrice is below its sellPrice from
            // lowering the saving.
            fullSum += Math.max(item.fullPrice, price) * amount
            productCount += item.amount
        }

        val total: Double
        // With installment payment and a chosen period, a positive monthly payment replaces both
        // total and itemsSum. Example: monthlyPayment 25000 makes both 25000. A null or zero
        // monthly payment falls back to the passed items' total.
        if (viewModel.selectedPaymentType.value == PaymentType.UZUM_CYDATO &&
            viewModel.selectedPeriodOption.value != null
        ) {
            val monthlyPayment = viewModel.selectedPeriodOption.value!!.monthlyPayment
            val installmentTotal = monthlyPayment?.toDouble() ?: 0.0
            if (installmentTotal > 0.0) {
                itemsSum = installmentTotal
                total = installmentTotal
            } else {
                total = itemsTotal
            }
        } else {
            total = itemsTotal
        }

        // Only courier mode adds the charged delivery price; pickup totals carry no delivery.
        val totalWithDelivery = if (isCourier) viewModel.currentState.finalDeliveryPrice + total else total
        viewModel.updateState(
            viewModel.currentState.copy(
                totalSum = itemsSum,
                totalPrice = total,
                totalPriceWithDelivery = totalWithDelivery
            )
        )

        // Example: fullSum 300 and itemsSum 200 give a saving of 100, which is shown. A saving of
        // 1.0 or less, or any installment payment, hides the line.
        val saving = fullSum - itemsSum
        binding.orderInfoLayout.nonEcoTv.text = getString(R.string.goods_with_item_count, productCount)
        if (viewModel.selectedPaymentType.value != PaymentType.UZUM_CYDATO && !(saving <= 1.0) &&
            viewModel.currentState.totalPriceWithDelivery != null
        ) {
            binding.orderInfoLayout.discountTotal.text =
                getString(R.string.saving_with_rubles_string, saving.formatPrice().toString())
            binding.orderInfoLayout.discountTotal.visibility = View.VISIBLE
        } else {
            binding.orderInfoLayout.discountTotal.visibility = View.GONE
        }

        // Courier mode without a free-delivery promo shows total + deliveryPrice + promoDiscount.
        // promoDiscount is negative only after a promo larger than the goods: goods 0, delivery 50
        // and promoDiscount -30 show 20. In every other case the total is shown without delivery.
        if (!viewModel.currentState.isManualDelivery && !viewModel.hasFreeDeliveryPromo()) {
            val totalPrice = total + viewModel.currentState.deliveryPrice + viewModel.currentState.promoDiscount
            binding.orderInfoLayout.nonEcoPrice.text =
                resources.getString(R.string.price_with_currency, itemsSum.formatPrice())
            binding.paymentTotal.text =
                resources.getString(R.string.price_with_currency, totalPrice.formatPrice())
            binding.orderInfoLayout.totalPrice.text =
                resources.getString(R.string.price_with_currency, totalPrice.formatPrice())
        } else {
            binding.orderInfoLayout.nonEcoPrice.text =
                resources.getString(R.string.price_with_currency, itemsSum.formatPrice())
            binding.paymentTotal.text =
                resources.getString(R.string.price_with_currency, total.formatPrice())
            binding.orderInfoLayout.totalPrice.text =
                resources.getString(R.string.price_with_currency, total.formatPrice())
        }
    }

    /**
     * Called by the result sheet; it moves to the orders list through the activity's router.
     */
    override fun hide() {
        getNavigationActivity().router.navigateTo(Screens.ordersListScreen(), true)
    }

    /**
     * Sets both the listed and the charged delivery price to price. Callers that must keep a promo
     * effect restore finalDeliveryPrice afterwards, as updateOrderSummary does, or rerun
     * applyPromoDelta, as the time pick does.
     */
    fun applyDeliveryPrice(price: Double, deliveryTimeText: String?) {
        viewModel.updateState(
            viewModel.currentState.copy(
                deliveryPrice = price,
                finalDeliveryPrice = price,
                deliveryTimeText = deliveryTimeText
            )
        )
        binding.orderInfoLayout.ecoPrice.text = formatDeliveryPrice(price)
    }

    /**
     * Buttons become active only when the caller's flag, FormValidator.valid and a chosen payment
     * type all hold. Pickup mode also needs a point id other than -1L, the value used for no
     * selected point. Any failing condition deactivates them.
     */
    fun updatePaymentButtons(isAddressFormValid: Boolean) {
        if (isAddressFormValid && buttonController.valid && viewModel.selectedPaymentType.value != null) {
            if (viewModel.currentState.isManualDelivery) {
                setPaymentButtonsActive(viewModel.currentState.deliveryPointId != -1L)
            } else {
                setPaymentButtonsActive(true)
            }
            return
        }
        setPaymentButtonsActive(false)
    }

    /**
     * itemType "date" gives index as a position in courierDeliveryItems, and "time" gives it as a
     * position in the chosen date's deliveryOptions. Other item types are ignored.
     */
    override fun onMenuItemAction(index: Int, item: String, itemType: String) {
        if (itemType == "date") {
            binding.deliveryDateMaterialSpinner.setText(item)
            buttonController.dateSelected = true
            binding.orderInfoLayout.orderDeliveryDate.visibility = View.VISIBLE
            binding.orderInfoLayout.fragmentDeliveryDate.text = item
            // If a time was chosen before, its range under the new date is appended to the label,
            // for example "Tue (10:00–14:00)". The time is then reset below, and the time spinner
            // is cleared.
            if (viewModel.currentState.selectedTimeIndex != -1) {
                val timeText = viewModel.courierDeliveryItems.value
                    ?.getOrNull(index)
                    ?.deliveryOptions
                    ?.getOrNull(viewModel.currentState.selectedTimeIndex)
                    ?.timeRange
                    ?: ""
                // An empty range adds no parentheses, leaving just the item text and a trailing
                // space.
                val selectedTimeHint = if (timeText.isNotEmpty()) "($timeText)" else ""
                binding.orderInfoLayout.fragmentDeliveryDate.text = "$item $selectedTimeHint"
            }
            viewModel.updateState(viewModel.currentState.copy(selectedDateIndex = index))
            updatePaymentButtons(true)
            binding.courierDeliveryType.setDeliveryTimeText(viewModel.getDeliveryTimeText(index, true))
            resetDeliveryTime()
            binding.deliveryTimeMaterialSpinner.setText("")
            analyticsViewModel.logger.logCheckoutClickEvent(
                EventTypes.BUTTON_CLICKED,
                CheckoutWidgetName.DELIVERY_DATETIME_SELECTION
            )
        } else if (itemType == "time") {
            // Price and labels change only once a date is set, but the time index is stored either
            // way.
            if (viewModel.currentState.selectedDateIndex != -1) {
                buttonController.timeSelected = true
                val selectedDate = viewModel.getSelectedDeliveryItem()
                if (selectedDate != null) {
                    // Indexing throws if index is outside the chosen date's options, so callers
                    // must pass a position from that list.
                    val option = selectedDate.deliveryOptions[index]
                    val price = option.price
                    val selectedTimeHint = if (item.isNotEmpty()) "($item)" else ""
                    val date = selectedDate.date
                    binding.orderInfoLayout.fragmentDeliveryDate.text =
                        DateLabelFormatter.formatWeekDay(date) + ", " + dateFormatter.formatRelativeDay(date) +
                            " " + selectedTimeHint
                    // applyDeliveryPrice resets the charged price, so the promo is applied again
                    // to restore a free-delivery or overflow effect on the new price.
                    applyDeliveryPrice(price, option.timeRange)
                    applyPromoDelta(promoChecker.discount)
                    val priceText = formatDeliveryPrice(price)
                    binding.deliveryDateMaterialSpinner.setText(dateFormatter.formatDate(date) + " - " + priceText)
                }
                binding.deliveryTimeMaterialSpinner.setText(item)
            }
            viewModel.updateState(viewModel.currentState.copy(selectedTimeIndex = index))
            binding.courierDeliveryType.setDeliveryTimeText(viewModel.getDeliveryTimeText(index, true))
            updatePaymentButtons(true)
            analyticsViewModel.logger.logCheckoutClickEvent(
                EventTypes.BUTTON_CLICKED,
                CheckoutWidgetName.DELIVERY_DATETIME_SELECTION
            )
        }
    }

    /**
     * Builds an Order from the current form and delivery state and asks the view model for the
     * payment methods that fit it. Callers run it after anything that changes the sum or the
     * delivery.
     */
    fun updatePaymentMethods() {
        val order = buildOrder(viewModel.buildDeliveryDto())
        viewModel.loadPaymentMethods(order)
    }

    /**
     * Gates run in order: minimum sum, login, installment approval, then field validation. Every
     * validation check runs, so every invalid field gets its error and its log event. The fields
     * are only assigned while still null, so the first failing check in code order chooses both
     * the scroll target and the message.
     */
    fun onPayClick(paymentType: PaymentType) {
        // Written as a negation, so a NaN sum also fails. Example: totalSum 40000 with minOrderSum
        // 50000 shows the toast and stops.
        if (!(viewModel.currentState.totalSum >= viewModel.currentState.minOrderSum)) {
            showMinOrderSumToast()
            hidePaymentButtonsProgress()
            return
        }
        if (!viewModel.isAuthorized()) {
            openLogin()
            return
        }
        // An unapproved installment stops here with only the button progress reset.
        if (viewModel.currentState.paymentType == PaymentType.UZUM_CYDATO && !viewModel.isInstallmentApproved()) {
            hidePaymentButtonsProgress()
            return
        }
        val logger = analyticsViewModel.logger
        var errorView: ViewGroup?
        var errorMessage: String?
        if (viewModel.isNewValidationEnabled) {
            if (viewModel.currentState.deliveryType == null) {
                errorMessage = getString(R.string.checkout_delivery_type_not_chosen_error)
                errorView = binding.newDeliveryTypeLayout
                logger.logCheckoutEvent(EventTypes.INPUT_VALIDATION_ERROR, CheckoutWidgetName.DELIVERY_TYPE)
            } else {
                errorMessage = null
                errorView = null
            }
            if (!viewModel.currentState.isManualDelivery) {
                if (viewModel.isAddressMapEnabled) {
                    // With the address map on, courier mode checks the map-chosen address and the
                    // date and time spinners. Otherwise it checks the district and address
                    // dropdowns as well.
                    if (viewModel.courierAddressState.value is CourierAddressState.NotSelected) {
                        if (errorView == null) errorView = binding.courierAddressDetails
                        if (errorMessage == null) errorMessage = getString(R.string.payment_address_error)
                    }
                    if (viewModel.isDeliveryDateNotSelected()) {
                        binding.deliveryDateMaterialSpinner.setError(getString(R.string.required_field))
                        if (errorView == null) errorView = binding.deliverySpinnerLayout
                    }
                    if (viewModel.isDeliveryTimeNotSelected()) {
                        binding.deliveryTimeMaterialSpinner.setError(getString(R.string.required_field))
                        if (errorView == null) errorView = binding.deliverySpinnerLayout
                    }
                } else {
                    if (binding.districtDropdown.text.isBlank()) {
                        binding.districtDropdown.setError(getString(R.string.payment_district_error))
                        if (errorView == null) errorView = binding.districtDropdown
                        if (errorMessage == null) {
                            errorMessage = getString(R.string.checkout_user_info_standard_error_message)
                        }
                        logger.logCheckoutEvent(EventTypes.INPUT_VALIDATION_ERROR, CheckoutWidgetName.DELIVERY_DISTRICT)
                    }
                    if (binding.addressDropdown.text.isBlank()) {
                        binding.addressDropdown.setError(getString(R.string.payment_address_error))
                        if (errorView == null) errorView = binding.addressDropdown
                        logger.logCheckoutEvent(
                            EventTypes.INPUT_VALIDATION_ERROR,
                            CheckoutWidgetName.DELIVERY_ADDRESS_STREET_BUILDING
                        )
                    }
                    if (viewModel.isDeliveryDateNotSelected()) {
                        binding.deliveryDateMaterialSpinner.setError(getString(R.string.required_field))
                        if (errorView == null) errorView = binding.deliveryDateMaterialSpinner
                    }
                    if (viewModel.isDeliveryTimeNotSelected()) {
                        binding.deliveryTimeMaterialSpinner.setError(getString(R.string.required_field))
                        if (errorView == null) errorView = binding.deliveryTimeMaterialSpinner
                        if (errorMessage == null) {
                            errorMessage = getString(R.string.checkout_user_info_standard_error_message)
                        }
                    }
                }
            }
            if (viewModel.currentState.isManualDelivery && viewModel.isDeliveryPointNotSelected()) {
                if (errorMessage == null) errorMessage = getString(R.string.checkout_pick_point_not_chosen_error)
                logger.logCheckoutEvent(EventTypes.INPUT_VALIDATION_ERROR, CheckoutWidgetName.DP_SELECTION)
                if (errorView == null) errorView = binding.deliveryAddressDetails
            }
            if (!Validators.isValidName(binding.surnameCustomEt.text)) {
                hidePaymentButtonsProgress()
                binding.surnameCustomEt.setError(getString(R.string.last_name_must_be_between_1_and_30_characters))
                if (errorView == null) errorView = binding.surnameCustomEt
                if (errorMessage == null) {
                    errorMessage = getString(R.string.checkout_user_info_standard_error_message)
                }
                logger.logCheckoutEvent(EventTypes.INPUT_VALIDATION_ERROR, CheckoutWidgetName.ORDER_RECIPIENT_SURNAME)
            }
            if (!Validators.isValidName(binding.nameCustomEt.text)) {
                hidePaymentButtonsProgress()
                binding.nameCustomEt.setError(getString(R.string.name_length_must_be_between_1_and_30_characters))
                if (errorView == null) errorView = binding.nameCustomEt
                if (errorMessage == null) {
                    errorMessage = getString(R.string.checkout_user_info_standard_error_message)
                }
                logger.logCheckoutEvent(EventTypes.INPUT_VALIDATION_ERROR, CheckoutWidgetName.ORDER_RECIPIENT_NAME)
            }
            if (!Validators.isValidPhone(binding.phoneCustomEt.text)) {
                hidePaymentButtonsProgress()
                binding.phoneCustomEt.setError(getString(R.string.please_enter_a_valid_phone_number))
                if (errorView == null) errorView = binding.phoneCustomEt
                if (errorMessage == null) {
                    errorMessage = getString(R.string.checkout_user_info_standard_error_message)
                }
                logger.logCheckoutEvent(EventTypes.INPUT_VALIDATION_ERROR, CheckoutWidgetName.ORDER_RECIPIENT_PHONE)
            }
            // A promo error sets only the scroll target; the fallback below then picks the
            // wrong-promocode message.
            if (promoChecker.hasError) {
                hidePaymentButtonsProgress()
                logger.logCheckoutEvent(EventTypes.INPUT_VALIDATION_ERROR, CheckoutWidgetName.PROMOCODE)
                if (errorView == null) errorView = binding.promoTextInputLayout
            }
            if (viewModel.selectedPaymentType.value == null) {
                hidePaymentButtonsProgress()
                analyticsViewModel.stateHolder.sendWithSetup(InputValidationErrorLogger)
                if (errorView == null) errorView = binding.paymentMethod
                if (errorMessage == null) errorMessage = getString(R.string.choose_payment_method)
            }
            // A field with no message of its own gets a generic one: the promo message when the
            // promo field is the target, the standard user-info message otherwise.
            if (errorView != null && errorMessage == null) {
                errorMessage = if (errorView == binding.promoTextInputLayout) {
                    getString(R.string.wrong_promocode_toast_error)
                } else {
                    getString(R.string.checkout_user_info_standard_error_message)
                }
            }
            if (errorMessage != null) {
                showMessage(this, errorMessage)
            }
        } else {
            if (viewModel.currentState.deliveryType == null) {
                errorMessage = getString(R.string.checkout_delivery_type_not_chosen_error)
                errorView = binding.newDeliveryTypeLayout
                logger.logCheckoutEvent(EventTypes.INPUT_VALIDATION_ERROR, CheckoutWidgetName.DELIVERY_TYPE)
            } else {
                errorMessage = null
                errorView = null
            }
            if (!viewModel.currentState.isManualDelivery) {
                if (viewModel.isAddressMapEnabled) {
                    if (viewModel.courierAddressState.value is CourierAddressState.NotSelected) {
                        if (errorView == null) errorView = binding.courierAddressDetails
                        if (errorMessage == null) errorMessage = getString(R.string.payment_address_error)
                    }
                    if (viewModel.isDeliveryDateNotSelected()) {
                        binding.deliveryDateMaterialSpinner.setError(getString(R.string.required_field))
                        if (errorView == null) errorView = binding.deliverySpinnerLayout
                    }
                    if (viewModel.isDeliveryTimeNotSelected()) {
                        binding.deliveryTimeMaterialSpinner.setError(getString(R.string.required_field))
                        if (errorView == null) errorView = binding.deliverySpinnerLayout
                    }
                } else {
                    if (binding.districtDropdown.text.isBlank()) {
                        binding.districtDropdown.setError(getString(R.string.payment_district_error))
                        if (errorView == null) errorView = binding.deliverySpinnerLayout
                        logger.logCheckoutEvent(EventTypes.INPUT_VALIDATION_ERROR, CheckoutWidgetName.DELIVERY_DISTRICT)
                    }
                    if (binding.addressDropdown.text.isBlank()) {
                        binding.addressDropdown.setError(getString(R.string.payment_address_error))
                        if (errorView == null) errorView = binding.deliverySpinnerLayout
                        logger.logCheckoutEvent(
                            EventTypes.INPUT_VALIDATION_ERROR,
                            CheckoutWidgetName.DELIVERY_ADDRESS_STREET_BUILDING
                        )
                    }
                    if (viewModel.isDeliveryDateNotSelected()) {
                        binding.deliveryDateMaterialSpinner.setError(getString(R.string.required_field))
                        if (errorView == null) errorView = binding.deliverySpinnerLayout
                    }
                    if (viewModel.isDeliveryTimeNotSelected()) {
                        binding.deliveryTimeMaterialSpinner.setError(getString(R.string.required_field))
                        if (errorView == null) errorView = binding.deliverySpinnerLayout
                    }
                }
            }
            if (viewModel.currentState.isManualDelivery && viewModel.isDeliveryPointNotSelected()) {
                if (errorMessage == null) errorMessage = getString(R.string.checkout_pick_point_not_chosen_error)
                logger.logCheckoutEvent(EventTypes.INPUT_VALIDATION_ERROR, CheckoutWidgetName.DP_SELECTION)
                if (errorView == null) errorView = binding.deliveryAddressDetails
            }
            if (!Validators.isValidName(binding.surnameCustomEt.text)) {
                hidePaymentButtonsProgress()
                binding.surnameCustomEt.setError(getString(R.string.last_name_must_be_between_1_and_30_characters))
                if (errorView == null) errorView = binding.userContacts
                logger.logCheckoutEvent(EventTypes.INPUT_VALIDATION_ERROR, CheckoutWidgetName.ORDER_RECIPIENT_SURNAME)
            }
            if (!Validators.isValidName(binding.nameCustomEt.text)) {
                hidePaymentButtonsProgress()
                binding.nameCustomEt.setError(getString(R.string.name_length_must_be_between_1_and_30_characters))
                if (errorView == null) errorView = binding.userContacts
                logger.logCheckoutEvent(EventTypes.INPUT_VALIDATION_ERROR, CheckoutWidgetName.ORDER_RECIPIENT_NAME)
            }
            if (!Validators.isValidPhone(binding.phoneCustomEt.text)) {
                hidePaymentButtonsProgress()
                binding.phoneCustomEt.setError(getString(R.string.please_enter_a_valid_phone_number))
                if (errorView == null) errorView = binding.userContacts
                logger.logCheckoutEvent(EventTypes.INPUT_VALIDATION_ERROR, CheckoutWidgetName.ORDER_RECIPIENT_PHONE)
            }
            if (promoChecker.hasError) {
                hidePaymentButtonsProgress()
                logger.logCheckoutEvent(EventTypes.INPUT_VALIDATION_ERROR, CheckoutWidgetName.PROMOCODE)
                if (errorView == null) errorView = binding.promoTextInputLayout
            }
            if (viewModel.selectedPaymentType.value == null) {
                hidePaymentButtonsProgress()
                analyticsViewModel.stateHolder.sendWithSetup(InputValidationErrorLogger)
                if (errorView == null) errorView = binding.paymentMethod
                if (errorMessage == null) errorMessage = getString(R.string.choose_payment_method)
            }
            if (errorView != null && errorMessage == null) {
                errorMessage = if (errorView == binding.promoTextInputLayout) {
                    getString(R.string.wrong_promocode_toast_error)
                } else {
                    getString(R.string.checkout_user_info_standard_error_message)
                }
            }
            if (errorMessage != null) {
                showMessage(this, errorMessage)
            }
        }

        // No target view means every check passed. Payment starts with the raw text of the phone
        // field, and a preference flag marks that an unpaid order may now be visible.
        if (errorView == null) {
            val phoneNumber = binding.phoneCustomEt.editText.text.toString()
            viewModel.startPayment(paymentType, phoneNumber)
            getSharedPreferences().edit().putBoolean("is_unpaid_order_visible", true).apply()
            logger.logCheckoutClickEvent(EventTypes.BUTTON_CLICKED, CheckoutWidgetName.BEGIN_PAYMENT)
        } else {
            val scrollView = binding.paymentScrollview
            if (viewModel.isNewValidationEnabled) {
                // centre the invalid field on the screen
                val scrollY = getTopInRoot(errorView) -
                    (resources.displayMetrics.heightPixels - errorView.height) / 2
                scrollView.smoothScrollTo(0, scrollY)
            } else {
                // This branch scrolls to the view's top relative to its own parent.
                scrollView.smoothScrollTo(0, errorView.top)
            }
            hidePaymentButtonsProgress()
        }
    }

    /**
     * Success and failure take the same path: the button progress is reset and the result sheet is
     * shown.
     */
    override fun onPaymentSuccess() = onPaymentResult()

    override fun onPaymentFailed() = onPaymentResult()

    fun onPaymentResult() {
        hidePaymentButtonsProgress()
        showPaymentResult()
    }

    /**
     * The old apartment, entrance, intercom, floor and comment values are cleared because they
     * belonged to the previous district. A blank district name marks the district as unset and
     * deactivates the buttons.
     */
    override fun onDistrictChosen(chosenDistrict: District) {
        viewModel.selectDistrict(chosenDistrict)
        fillAddressFields("", "", "", "", "")
        val isDistrictFilled = !chosenDistrict.name.isBlank()
        buttonController.districtSelected = isDistrictFilled
        updatePaymentButtons(isDistrictFilled)
        analyticsViewModel.logger.logCheckoutClickEvent(
            EventTypes.BUTTON_CLICKED,
            CheckoutWidgetName.DELIVERY_DISTRICT_SELECTION
        )
    }

    /**
     * Each watcher gets the root view, the field and the shared FormValidator, so typing in the
     * field updates the form flags.
     */
    fun addFieldWatcher(text: CheckoutEditText) {
        text.editText.addTextChangedListener(CheckoutFieldWatcher(requireView(), text, buttonController))
    }

    /**
     * Rescales item prices by a promo delta and refreshes the summary on the main thread after the
     * current call returns. Guarded like the promo callbacks because it is reached from
     * asynchronous results. totalSum is recomputed from the original items and promoDiscount reset
     * first, so each run starts from undiscounted values.
     */
    fun applyPromoDelta(delta: Double) {
        if (view != null && isAdded && !isRemoving) {
            lifecycleScope.launch(Dispatchers.Main) {
                var itemsTotal = 0.0
                for (item in viewModel.currentState.items ?: ArrayList()) {
                    itemsTotal = item.amount * item.sellPrice + itemsTotal
                }
                viewModel.updateState(viewModel.currentState.copy(totalSum = itemsTotal, promoDiscount = 0.0))
                // The promo lines are hidden when there is no delta or when paying by installment.
                val isPromoVisible = delta != 0.0 && viewModel.selectedPaymentType.value != PaymentType.UZUM_CYDATO
                binding.orderInfoLayout.promoTv.visibility = if (isPromoVisible) View.VISIBLE else View.GONE
                binding.orderInfoLayout.promoPrice.visibility = if (isPromoVisible) View.VISIBLE else View.GONE
                if (delta != 0.0) {
                    binding.orderInfoLayout.promoPrice.text =
                        "-" + abs(delta).formatPrice() + " " + resources.getString(R.string.sign_currency)
                    val newOrderItems = ArrayList<CartData>()
                    // totalSum was just set to the goods total, so factor = delta / goods + 1.
                    // Example: goods 200000 and delta -20000 give 0.9, so every price is
                    // multiplied by 0.9.
                    val factor = delta / viewModel.currentState.totalSum + 1
                    // A delta at or beyond the goods total zeroes all prices and keeps the rest as
                    // a negative promoDiscount. Example: goods 100 and delta -130 give factor
                    // -0.3, prices 0 and discount -30, which updateOrderSummary later takes off
                    // the delivery price.
                    if (factor <= 0.0) {
                        viewModel.currentState.items?.forEach { item ->
                            addItemCopy(newOrderItems, item, 0.0)
                        }
                        val discount = -abs(abs(delta) - itemsTotal)
                        viewModel.updateState(
                            viewModel.currentState.copy(finalDeliveryPrice = 0.0, promoDiscount = discount)
                        )
                    } else {
                        viewModel.currentState.items?.forEach { item ->
                            addItemCopy(newOrderItems, item, item.sellPrice * factor)
                        }
                        // A free-delivery promo zeroes the charged delivery; otherwise the charged
                        // price is brought back to the listed one.
                        if (viewModel.hasFreeDeliveryPromo()) {
                            viewModel.updateState(
                                viewModel.currentState.copy(finalDeliveryPrice = 0.0, promoDiscount = 0.0)
                            )
                        } else {
                            viewModel.updateState(
                                viewModel.currentState.copy(
                                    finalDeliveryPrice = viewModel.currentState.deliveryPrice,
                                    promoDiscount = 0.0
                                )
                            )
                        }
                    }
                    // The rescaled list feeds the summary's total, while the goods and saving
                    // lines still read the original items.
                    updateOrderSummary(newOrderItems, viewModel.currentState.deliveryPrice)
                    deliveryItems = ArrayList(newOrderItems)
                } else {
                    viewModel.updateState(
                        viewModel.currentState.copy(
                            finalDeliveryPrice = viewModel.currentState.deliveryPrice,
                            promoDiscount = 0.0
                        )
                    )
                    updateOrderSummary(viewModel.currentState.items ?: ArrayList(), viewModel.currentState.deliveryPrice)
                    deliveryItems = ArrayList(viewModel.currentState.items ?: ArrayList())
                }
                updatePaymentMethods()
            }
        }
    }

    /**
     * Buttons are active when enabled and the sum reaches the minimum, or whenever the user is not
     * logged in, because onPayClick sends such users to login. Only isActivated changes for most
     * buttons, so they still take clicks and onPayClick can report errors.
     */
    fun setPaymentButtonsActive(isEnabled: Boolean) {
        val isActive = (isEnabled && viewModel.currentState.totalSum >= viewModel.currentState.minOrderSum) ||
            !viewModel.isAuthorized()
        val binding = binding
        binding.payByCard.isActivated = isActive
        binding.payByDolyame.isActivated = isActive
        binding.postPaymentButton.isActivated = isActive
        binding.btnGooglePay.root.isActivated = isActive
        binding.payByCheckout.isActivated = isActive
        binding.payByUzcard.isActivated = isActive
        val installmentButton = binding.payByCydato
        // When logged in, the installment button is enabled only with an approved installment and
        // shows as active only if the other buttons are active too.
        if (!viewModel.isAuthorized()) {
            installmentButton.isActivated = true
            installmentButton.isEnabled = true
        } else {
            installmentButton.isActivated = isActive && viewModel.isInstallmentApproved()
            installmentButton.isEnabled = viewModel.isInstallmentApproved()
        }
    }

    /**
     * Does nothing for a blank or null code. Otherwise it stores the code and starts a check with
     * the payment type, a copy of the items and the delivery mode. The result arrives through
     * onPromocodeApplied or onPromocodeError.
     */
    fun applyPromocode() {
        val promoCode = binding.promoTextInputLayout.getText()
        if (promoCode != null && !promoCode.isBlank()) {
            viewModel.updateState(viewModel.currentState.copy(promoCode = promoCode))
            val paymentType = viewModel.currentState.paymentType.value
            val items = viewModel.currentState.items
            promoChecker.checkPromo(
                paymentType,
                promoCode,
                ArrayList(items ?: ArrayList()),
                viewModel.currentState.isManualDelivery,
                { delta: Number -> onPromocodeApplied(delta.toDouble(), promoCode) },
                { onPromocodeError() }
            )
        }
    }

    /**
     * Stores the chosen point in one state update, then re-evaluates the buttons with the address
     * treated as filled.
     */
    fun selectDeliveryPoint(
        id: Long,
        name: String?,
        deliveryType: DeliveryType?,
        workingHours: String?,
        isSelectedManually: Boolean
    ) {
        viewModel.updateState(
            viewModel.currentState.copy(
                deliveryType = deliveryType,
                deliveryPointId = id,
                deliveryPointName = name,
                deliveryPointWorkingHours = workingHours,
                isDeliveryPointSelectedManually = isSelectedManually
            )
        )
        updatePaymentButtons(true)
    }

    /**
     * Used for a point returned by the delivery map, so it is recorded as not selected manually.
     * The working hours are formatted from timeFrom and timeTo.
     */
    fun applyDeliveryPoint(point: DeliveryPoint, isSelectedManually: Boolean) {
        selectDeliveryPoint(
            point.id,
            point.address,
            point.type,
            getString(R.string.working_hours, point.timeFrom, point.timeTo),
            isSelectedManually
        )
    }

    /**
     * Switches between pickup (true) and courier (false). Both start by clearing date and time,
     * and both end by reloading payment methods.
     */
    fun onDeliveryTypeSelected(isDeliveryPoint: Boolean) {
        resetDeliveryDate()
        resetDeliveryTime()
        if (isDeliveryPoint) {
            binding.courierDeliveryType.setBackgroundResource(R.drawable.delivery_type_choice)
            binding.manualDeliveryType.setManualDeliveryRadioButtonChecked(true)
            binding.courierDeliveryType.setCourierDeliveryRadioButtonChecked(false)
            clearCourierForm()
            setCourierFieldsVisibility(false, buttonController, false)
            updatePaymentButtons(viewModel.currentState.deliveryPointId != -1L)
            viewModel.updateState(
                viewModel.currentState.copy(isManualDelivery = true, deliveryType = DeliveryType.DELIVERY_POINT)
            )
            applyPromocode()
            applyPromoDelta(promoChecker.discount)
            // The Compose pickup section is used only when its flag is on and Play Services
            // reports 0, which is ConnectionResult.SUCCESS. Otherwise the views are built by hand.
            if (viewModel.isDeliveryMapComposeEnabled &&
                GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireContext()) == 0
            ) {
                val deliveryAddressDetails = binding.deliveryAddressDetails
                deliveryAddressDetails.visibility = View.VISIBLE
                deliveryAddressDetails.setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                )
                deliveryAddressDetails.setContent {
                    DeliveryPointSection(this@CheckoutFragment).Content()
                }
            } else {
                // Postamats are added first and ordinary points after. Both kinds share
                // pointViews, which each click listener receives.
                binding.deliveryPointContainer.removeAllViews()
                val pointViews = ArrayList<View>()
                val selectedPointId = viewModel.currentState.deliveryDto?.deliveryPointId
                val postamats = viewModel.deliveryPoints.value
                    ?.filterTo(ArrayList()) { it.type == DeliveryType.POSTAMAT }
                postamats?.forEachIndexed { index, point ->
                    val view = layoutInflater.inflate(R.layout.layout_postamat_choice, null)
                    pointViews.add(view)
                    val radio = view.findViewById<RadioButton>(R.id.delivery_point_radio_button)
                    val name = view.findViewById<TextView>(R.id.delivery_point_name)
                    val info = view.findViewById<TextView>(R.id.postamat_info)
                    val time = view.findViewById<TextView>(R.id.postamat_delivery_time)
                    val shelfLife = view.findViewById<TextView>(R.id.postamat_shelf_life)
                    name.text = point.address
                    val openTime = point.timeFrom
                    val closeTime = point.timeTo
                    info.text = getString(R.string.postamat_work_time, openTime, closeTime)
                    // The working-time line is hidden when either bound is null.
                    info.isVisible = openTime != null && closeTime != null
                    shelfLife.setText(R.string.postamat_shelf_time)
                    // Formats the pickup date in the default locale as day and full month name,
                    // for example "05 March".
                    time.text = getString(
                        R.string.can_be_picked_up,
                        SimpleDateFormat("dd MMMM", Locale.getDefault()).format(point.deliveryDate.dateInMs)
                    )
                    binding.deliveryPointContainer.addView(view)
                    view.setOnClickListener(
                        PostamatClickListener(this, radio, name, point, info, pointViews, index)
                    )
                    // Clicking the saved point's view selects it again through its own listener.
                    if (selectedPointId != null && point.id == selectedPointId) {
                        view.performClick()
                    }
                }
                val deliveryPoints = viewModel.deliveryPoints.value
                    ?.filterTo(ArrayList()) { it.type == DeliveryType.DELIVERY_POINT }
                val pointNames = ArrayList<String>()
                val pointSchedules = ArrayList<String>()
                // pointNames and pointSchedules stay parallel to deliveryPoints, so index
                // addresses all three lists.
                for (point in deliveryPoints ?: ArrayList()) {
                    pointNames.add(point.address)
                    pointSchedules.add(point.timeFrom + " - " + point.timeTo)
                }
                val inflater = layoutInflater
                var index = 0
                for (pointName in pointNames) {
                    val view = inflater.inflate(R.layout.delivery_point_choice, null)
                    pointViews.add(view)
                    val radio = view.findViewById<View>(R.id.delivery_point_radio_button) as RadioButton
                    val name = view.findViewById<View>(R.id.delivery_point_name) as TextView
                    val info = view.findViewById<View>(R.id.delivery_point_info) as TextView
                    val layout = view.findViewById<View>(R.id.layout) as ConstraintLayout
                    name.text = pointName
                    info.text = getString(R.string.seven_days_a_week_work_time, pointSchedules[index])
                    layout.setOnClickListener(
                        DeliveryPointClickListener(
                            this, radio, name, deliveryPoints, index, info, pointViews, postamats
                        )
                    )
                    // When no point id is saved, the comparison with null is false and nothing is
                    // clicked.
                    if (deliveryPoints?.get(index)?.id == selectedPointId) {
                        view.performClick()
                    }
                    binding.deliveryPointContainer.addView(view)
                    index++
                }
                // A lone point of either kind is selected automatically.
                if (pointViews.size == 1) {
                    pointViews.firstOrNull()?.performClick()
                }
                binding.newDeliveryPointLayout.visibility = View.VISIBLE
            }
            // The cashback promo appears only while the pickup option is enabled, and
            // onViewCreated disables it for oversize orders.
            if (viewModel.isCashbackPromoEnabled) {
                val manualDeliveryType = binding.manualDeliveryType
                val showDetailsLink = !viewModel.isCashbackDetailsHidden
                val onClick = CashbackPromoClickHandler(this)
                if (manualDeliveryType.isEnabled) {
                    val cashbackPromo = manualDeliveryType.binding.cashbackPromo
                    cashbackPromo.visibility = View.VISIBLE
                    cashbackPromo.onClick = onClick
                    cashbackPromo.showCashbackDetailsLink = showDetailsLink
                }
            }
        } else {
            // Registered once per view.
            if (deliveryOptionsOwner !== viewLifecycleOwner) {
                deliveryOptionsOwner = viewLifecycleOwner
                viewModel.courierDeliveryItems.observe(
                    viewLifecycleOwner,
                    LiveDataObserverAdapter(DeliveryOptionsHandler(this))
                )
            }
            val binding = binding
            binding.manualDeliveryType.setBackgroundResource(R.drawable.delivery_type_choice)
            binding.manualDeliveryType.setManualDeliveryRadioButtonChecked(false)
            binding.courierDeliveryType.setCourierDeliveryRadioButtonChecked(true)
            binding.newDeliveryPointLayout.visibility = View.GONE
            binding.deliveryAddressDetails.visibility = View.GONE
            // With the address map on, the Compose address widget replaces the district and
            // address dropdowns.
            if (viewModel.isAddressMapEnabled) {
                binding.courierAddressDetails.visibility = View.VISIBLE
                setCourierFieldsVisibility(false, buttonController, true)
            } else {
                binding.courierAddressDetails.visibility = View.GONE
                setCourierFieldsVisibility(true, buttonController, true)
            }
            // Buttons start inactive for courier until an address and time are chosen.
            updatePaymentButtons(false)
            val deliveryDto = viewModel.buildDeliveryDto()
            viewModel.loadCourierDelivery(buildOrder(deliveryDto))
            viewModel.updateState(
                viewModel.currentState.copy(
                    deliveryInfo = null,
                    isManualDelivery = false,
                    deliveryType = DeliveryType.COURIER,
                    finalDeliveryPrice = viewModel.currentState.deliveryPrice
                )
            )
            applyPromocode()
            // Saved address fields are filled in only when the saved delivery belongs to the city
            // now selected, and each non-blank field is logged as auto-filled.
            val selectedCity = viewModel.currentState.selectedCity
            val savedCityId = viewModel.currentState.deliveryDto?.cityId
            if (selectedCity != null && savedCityId != null && selectedCity.id == savedCityId) {
                val orderInfo = viewModel.currentState.deliveryDto
                if (orderInfo != null) {
                    val logger = analyticsViewModel.logger
                    val address = orderInfo.address
                    if (address != null) {
                        setAddressText(address)
                        logger.logCheckoutEvent(EventTypes.INPUT_AUTO_FILLED, CheckoutWidgetName.DELIVERY_ADDRESS_STREET)
                    }
                    fillAddressFields(
                        orderInfo.apartment,
                        orderInfo.entrance,
                        orderInfo.intercom,
                        orderInfo.floor,
                        orderInfo.comment
                    )
                    if (!orderInfo.apartment.isNullOrBlank()) {
                        logger.logCheckoutEvent(
                            EventTypes.INPUT_AUTO_FILLED,
                            CheckoutWidgetName.DELIVERY_ADDRESS_APPARTMENT
                        )
                    }
                    if (!orderInfo.entrance.isNullOrBlank()) {
                        logger.logCheckoutEvent(EventTypes.INPUT_AUTO_FILLED, CheckoutWidgetName.DELIVERY_ADDRESS_ENTRANCE)
                    }
                    if (!orderInfo.floor.isNullOrBlank()) {
                        logger.logCheckoutEvent(EventTypes.INPUT_AUTO_FILLED, CheckoutWidgetName.DELIVERY_ADDRESS_FLOOR)
                    }
                    if (!orderInfo.intercom.isNullOrBlank()) {
                        logger.logCheckoutEvent(EventTypes.INPUT_AUTO_FILLED, CheckoutWidgetName.DELIVERY_ADDRESS_BUZZER)
                    }
                    if (!orderInfo.comment.isNullOrBlank()) {
                        logger.logCheckoutEvent(EventTypes.INPUT_AUTO_FILLED, CheckoutWidgetName.DELIVERY_ADDRESS_COMMENT)
                    }
                }
            }
            applyPromoDelta(promoChecker.discount)
        }
        updatePaymentMethods()
    }

    /**
     * Assembles the order from the name fields, the stored phone, the items, the delivery mode,
     * the promo and the attribution click id.
     */
    fun buildOrder(deliveryDto: DeliveryDto): Order {
        val firstName = binding.nameCustomEt.editText.text.toString()
        val lastName = binding.surnameCustomEt.editText.text.toString()
        val phone = viewModel.currentState.phone ?: ""
        val payload = UserInfoResponsePayload(null, firstName, lastName, "", phone, "", null, null)
        // A blank phone sends no user info at all.
        val userInfo = if (payload.phone.isNullOrBlank()) null else payload
        val items = ArrayList(viewModel.currentState.items ?: ArrayList())
        val isManualDelivery = viewModel.currentState.isManualDelivery
        var promocode = ""
        // PromoChecker uses "no_promo" when no code is applied, and that is sent as an empty code.
        if (promoChecker.currentPromo != "no_promo") {
            promocode = promoChecker.currentPromo
        }
        val prefs = clickIdStorage.prefs
        var clickId = prefs.getString("click_id", null)
        if (clickId != null) {
            // A stored id without a timestamp reads 0, so it counts as expired. Example: an id
            // stored 31 days ago is dropped, while one stored 29 days ago is sent.
            val createdAt = prefs.getLong("click_id_created", 0L)
            // the click id expires after 30 days
            if (System.currentTimeMillis() - createdAt >= 2592000000L) {
                clickId = null
            }
        }
        return Order(userInfo, items.map { it.toOrderItem() }, deliveryDto, isManualDelivery, promocode, clickId)
    }

    /**
     * Request code 3 is login, 4 is the delivery map and 521 is the address map. resultCode -1 is
     * Activity.RESULT_OK. The login branch runs whatever the result code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        var deliveryPrice: Double? = null
        if (requestCode != 3) {
            if (requestCode != 4) {
                if (requestCode != 521) {
                    super.onActivityResult(requestCode, resultCode, data)
                } else if (resultCode == -1 && data != null) {
                    val result = data.getParcelableExtra<DeliveryInfo>("select_address_result")
                    if (result != null) {
                        // An empty selection from the address map switches to pickup.
                        if (result == EmptySelection) {
                            onDeliveryPointTypeClick()
                        } else if (result is SelectedAddress) {
                            // The chosen address is applied, then the date and time picks are
                            // replayed through onMenuItemAction so that labels, prices and promo
                            // follow the same path as manual picks.
                            val address = result.result
                            viewModel.selectCityForAddress(address.info)
                            viewModel.setCourierDeliveryItems(address.courierDelivery)
                            onDeliveryTypeSelected(false)
                            val offer = result.additionalInformation
                            viewModel.applySelectedAddress(address.info, offer)
                            val courierItems = viewModel.courierDeliveryItems.value ?: emptyList()
                            val deliveryItem = offer.deliveryItem
                            val firstOption = deliveryItem.deliveryOptions.firstOrNull()
                            if (firstOption != null) {
                                deliveryPrice = firstOption.price
                            }
                            // A delivery item without options leaves the price text empty, giving
                            // a label such as "date - ".
                            val priceText = if (deliveryPrice != null) formatDeliveryPrice(deliveryPrice) else ""
                            val dateText = dateFormatter.formatDate(deliveryItem.date) + " - " + priceText
                            onMenuItemAction(courierItems.indexOf(deliveryItem), dateText, "date")
                            val options = deliveryItem.deliveryOptions
                            // first throws NoSuchElementException unless the offer's option is
                            // among the item's options.
                            val timeOption = options.first { it.id == offer.deliveryOptionId }
                            onMenuItemAction(options.indexOf(timeOption), timeOption.timeRange, "time")
                            return
                        }
                    }
                }
            } else if (resultCode == -1 && data != null) {
                val selectedPoint = data.getParcelableExtra<DeliveryPoint>("selected_delivery_point")
                if (selectedPoint != null) {
                    viewModel.selectCityForDeliveryPoint(selectedPoint)
                    applyDeliveryPoint(selectedPoint, false)
                    return
                }
            }
        } else {
            viewModel.onLoginResult()
        }
    }

    /**
     * Adds up top offsets up to the root view. Example: a field at top 40 inside a group at top
     * 300, inside content at 0 directly under the root, gives 340.
     */
    fun getTopInRoot(group: ViewGroup): Int {
        if (group === group.rootView) {
            return 0
        }
        return group.top + getTopInRoot(group.parent as ViewGroup)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.activity_checkout, container, false)
    }

    /**
     * Closes the checkout through the router and then starts MainActivity with no extra target.
     */
    fun onGoToMainClick() {
        getNavigationActivity().router.exit()
        MainActivity.start(requireContext(), null)
    }

    /**
     * Zero or negative prices show the free label; 15000 shows the formatted price with currency.
     */
    fun formatDeliveryPrice(price: Double): String {
        return if (price <= 0.0) {
            getString(R.string.free)
        } else {
            getString(R.string.price_with_currency, price.formatPrice())
        }
    }

    /**
     * Stops the progress spinner on every payment button, restores its label and re-enables it.
     * The installment label depends on approval, and that button stays enabled for guests or
     * approved users.
     */
    fun hidePaymentButtonsProgress() {
        val binding = binding
        val payButton = binding.payByCard
        payButton.hideProgress()
        payButton.text = payButton.resources.getText(R.string.pay_with_card)
        payButton.isEnabled = true
        val dolyameBtn = binding.dolyameBtn
        dolyameBtn.hideProgress()
        dolyameBtn.text = dolyameBtn.resources.getText(R.string.pay_dolyame)
        dolyameBtn.isEnabled = true
        val buttonPostPay = binding.postPaymentButton
        buttonPostPay.hideProgress()
        buttonPostPay.text = buttonPostPay.resources.getText(R.string.post_pay_button_text)
        buttonPostPay.isEnabled = true
        val uzCardButton = binding.payByCheckout
        uzCardButton.hideProgress()
        uzCardButton.text = uzCardButton.resources.getText(R.string.pay_with_uzcard)
        uzCardButton.isEnabled = true
        val buttonPaymart = binding.payByUzcard
        buttonPaymart.hideProgress()
        buttonPaymart.text = buttonPaymart.resources.getText(R.string.pay_with_uzcard)
        buttonPaymart.isEnabled = true
        val buttonInstallment = binding.payByCydato
        buttonInstallment.hideProgress()
        buttonInstallment.text = buttonInstallment.resources.getText(
            if (viewModel.isInstallmentApproved()) R.string.pay_by_cydato else R.string.pay_by_installment_not_approved
        )
        buttonInstallment.isEnabled = !viewModel.isAuthorized() || viewModel.isInstallmentApproved()
    }

    /**
     * A blank address clears the addressFilled flag and deactivates the buttons.
     */
    fun setAddressText(address: String) {
        binding.addressDropdown.setText(address)
        val isAddressFilled = !address.isBlank()
        buttonController.addressFilled = isAddressFilled
        updatePaymentButtons(isAddressFilled)
    }

    /**
     * Marks the tapped point visually and records it as chosen manually.
     */
    fun onDeliveryPointChecked(
        radio: RadioButton,
        nameView: TextView,
        id: Long,
        name: String?,
        deliveryType: DeliveryType?,
        workingHours: String?
    ) {
        nameView.setTextColor(ContextCompat.getColor(requireContext(), R.color.base_red))
        radio.isChecked = true
        selectDeliveryPoint(id, name, deliveryType, workingHours, true)
    }

    fun onDeliveryPointTypeClick() {
        analyticsViewModel.logger.logCheckoutClickEvent(
            EventTypes.BUTTON_CLICKED,
            CheckoutWidgetName.DELIVERY_TYPE_DP
        )
        onDeliveryTypeSelected(true)
        // With the auto-open flag on, the map opens only when the saved delivery's point is not in
        // the loaded list and no point is selected.
        val shouldOpenMap = if (viewModel.isAutoOpenDeliveryMapEnabled) {
            val savedPoint = viewModel.deliveryPoints.value?.firstOrNull { point ->
                val deliveryDto = viewModel.currentState.deliveryDto
                deliveryDto != null && deliveryDto.deliveryPointId == point.id
            }
            savedPoint == null && viewModel.isDeliveryPointNotSelected()
        } else {
            false
        }
        if (shouldOpenMap) {
            openDeliveryMap()
        }
    }

    /**
     * The page view is reported on every resume except the first one after login or the payment
     * result.
     */
    override fun onResume() {
        super.onResume()
        wasReturningFromLogin = false
        if (!returningFromLogin) {
            KEAnalytics.reportEvents(
                mutableListOf(
                    KEAnalytics.createEvent(
                        EventTypes.PAGE_VIEW,
                        KEAnalytics.createPageViewEventProperties(PageType.CHECKOUT, screenSize = getScreenSizeString())
                    )
                )
            )
        }
        returningFromLogin = false
    }

    /**
     * Stores the name, the phone and the flags that tell the login flow it came from payment. The
     * auth screen's answer returns under request code 3.
     */
    fun openLogin() {
        returningFromLogin = true
        analyticsViewModel.logger.logCheckoutClickEvent(EventTypes.BUTTON_CLICKED, CheckoutWidgetName.LOGIN)
        val editor = getSharedPreferences().edit()
        editor.putBoolean("from_payment", true)
        editor.putString("payment_name", binding.nameCustomEt.editText.text.toString().trim())
        val phone = savedPhone
        if (phone != null) {
            editor.putString("payment_phone", phone)
        }
        editor.putBoolean("verify_from_payment", true)
        editor.apply()
        hidePaymentButtonsProgress()
        startActivityForResult(MainActivity.createAuthIntent(requireContext(), phone = viewModel.currentState.phone), 3)
    }

    /**
     * Passes the current point id and the SKU list to the map. The chosen point returns under
     * request code 4 with the selected_delivery_point extra.
     */
    fun openDeliveryMap() {
        analyticsViewModel.logger.logCheckoutClickEvent(EventTypes.BUTTON_CLICKED, CheckoutWidgetName.DP_MAP)
        val skuList = viewModel.getSkuList()
        val state = viewModel.currentState
        val intent = Intent(requireContext(), MainActivity::class.java)
            .putExtra("to_delivery_map", true)
            .putExtra("selected_delivery_point_id", state.deliveryPointId)
            .putParcelableArrayListExtra("sku_list", skuList?.let { ArrayList(it) })
        startActivityForResult(intent, 4)
    }

    /**
     * Refreshes isLoginRequired, whose observer set in onViewCreated shows or hides the login
     * layout.
     */
    override fun onStart() {
        super.onStart()
        viewModel.updateLoginRequired()
    }

    /**
     * The result sheet needs an order id. Without one the user goes straight to the orders list.
     * The flag set first suppresses the page view on the next resume.
     */
    fun showPaymentResult() {
        returningFromLogin = true
        val orderId = viewModel.currentState.orderId
        if (orderId != null) {
            // Shown as this screen's child: the sheet reports finish/hide to its parent, this screen.
            PaymentResultBottomSheet.newInstance(orderId.toLong())
                .show(childFragmentManager, PaymentResultBottomSheet.TAG)
        } else {
            getNavigationActivity().router.navigateTo(Screens.ordersListScreen(), true)
        }
    }

    /**
     * Flushes the batched checkout events before the fragment stops.
     */
    override fun onStop() {
        analyticsViewModel.logger.reportCheckoutEvents()
        super.onStop()
    }

    /**
     * A null deliveryDto means nothing was saved, so address, date, time and courier form are
     * cleared. The screen then returns to a neutral state, with both radio buttons unchecked, zero
     * delivery prices and the promo reapplied. The click handlers, the one-time observers and the
     * loads for districts, points and courier options follow.
     */
    fun applySelectedCity(selectedCity: City, deliveryDto: DeliveryDto?) {
        viewModel.selectCity(selectedCity)
        if (deliveryDto == null) {
            viewModel.resetAddress()
            resetDeliveryDate()
            resetDeliveryTime()
            clearCourierForm()
        }
        viewModel.loadDistricts()
        val cityId = selectedCity.id
        viewModel.loadCityDeliveryInfo(cityId)
        binding.newDeliveryPointLayout.visibility = View.GONE
        binding.orderInfoLayout.ecoTv.visibility = View.GONE
        binding.orderInfoLayout.ecoPrice.visibility = View.GONE
        binding.orderInfoLayout.orderDeliveryDate.visibility = View.GONE
        viewModel.updateState(
            viewModel.currentState.copy(
                isManualDelivery = true,
                deliveryPrice = 0.0,
                finalDeliveryPrice = 0.0,
                promoDiscount = 0.0
            )
        )
        applyPromocode()
        applyPromoDelta(promoChecker.discount)
        binding.manualDeliveryType.binding.layout.setOnClickListener(
            DeliveryTypeClickListener(1, ManualDeliveryClickHandler(this))
        )
        binding.courierDeliveryType.binding.contentLayout.setOnClickListener(
            DeliveryTypeClickListener(0, CourierClickHandler(this))
        )
        // Registered once per view.
        if (cityObserversOwner !== viewLifecycleOwner) {
            cityObserversOwner = viewLifecycleOwner
            viewModel.cityDeliveryInfo.observe(viewLifecycleOwner, LiveDataObserverAdapter(ManualDeliveryInfoHandler(this)))
            viewModel.deliveryPoints.observe(viewLifecycleOwner, LiveDataObserverAdapter(DeliveryPointsObserver(this)))
            viewModel.courierDeliveryItems.observe(viewLifecycleOwner, LiveDataObserverAdapter(DeliveryTimeUpdater(this)))
        }
        viewModel.loadDeliveryPoints(cityId)
        val currentDto = viewModel.buildDeliveryDto()
        viewModel.loadCourierDelivery(buildOrder(currentDto))
        binding.manualDeliveryType.visibility = View.VISIBLE
        val binding = binding
        binding.courierDeliveryType.setBackgroundResource(R.drawable.delivery_type_choice)
        binding.manualDeliveryType.setBackgroundResource(R.drawable.delivery_type_choice)
        binding.manualDeliveryType.setManualDeliveryRadioButtonChecked(false)
        binding.courierDeliveryType.setCourierDeliveryRadioButtonChecked(false)
        binding.deliveryDateTime.visibility = View.GONE
        val cityName = selectedCity.name
        binding.citySpinner.setText(cityName)
        binding.addressCityName.setText(cityName)
    }

    /**
     * MapKit is initialised before any map view can appear. The validator, promo checker and
     * watchers are assigned before the listeners and collectors that use them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        MapKitFactory.initialize(requireContext())
        val arguments = requireArguments()
        // The cast throws if the items argument is missing. totalSum and min_free_price default to
        // -1.0 when absent.
        @Suppress("UNCHECKED_CAST")
        val items = arguments.getParcelableArrayList<CartData>("items") as MutableList<CartData>
        viewModel.updateState(
            viewModel.currentState.copy(
                items = items,
                totalSum = arguments.getDouble("totalSum", -1.0),
                minFreeDeliveryPrice = arguments.getDouble("min_free_price", -1.0)
            )
        )

        val actionBar = binding.actionBar
        actionBar.setText(getString(R.string.checkout_page_title))
        actionBar.setOnBackClick(BackClickHandler(this))

        buttonController = FormValidator(
            arrayListOf(
                binding.surnameCustomEt.editText,
                binding.nameCustomEt.editText,
                binding.phoneCustomEt.editText
            )
        )
        promoChecker = PromoChecker({ viewModel.buildDeliveryDto() }, apiFactory, binding.promoTextInputLayout, ioScheduler)
        promoWatcher = PromocodeWatcher(binding.promoTextInputLayout, PromoTextChangedCallback(this))

        val binding1 = binding
        // Oversize orders get a disabled pickup option with its alternative group shown and its
        // title greyed out.
        if (isOversize) {
            val manualDeliveryType = binding.manualDeliveryType
            manualDeliveryType.isEnabled = false
            val manualBinding = manualDeliveryType.binding
            manualBinding.layout.isEnabled = false
            manualBinding.oversizeGroup.visibility = View.VISIBLE
            manualBinding.defaultGroup.visibility = View.GONE
            val disabledColor = ContextCompat.getColor(manualDeliveryType.context, R.color.text_disabled)
            manualBinding.manualPickupTitle.setTextColor(disabledColor)
            manualBinding.manualPickupButton.isEnabled = false
        }
        val courierAddressDetails = binding.courierAddressDetails
        // The Compose content is disposed when the view tree's lifecycle is destroyed, matching
        // the fragment view rather than the fragment.
        courierAddressDetails.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        courierAddressDetails.setContent {
            checkoutScreenContent()
        }
        binding1.btnGooglePay.root.visibility = View.GONE
        // Typed promo codes are upper-cased as they are entered.
        binding1.promoTextInputLayout.getEditText().filters = arrayOf<InputFilter>(InputFilter.AllCaps())
        binding1.orderInfoLayout.apply {
            nonEcoTv.text = getString(R.string.goods_and_products)
            ecoTv.text = getString(R.string.delivery_with_courier)
            deliveryTitle.text = getString(R.string.delivery_with_courier)
            priceInfo.visibility = View.GONE
            totalTv.text = getString(R.string.total)
            yourOrder.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
        }

        val promoInput = binding.promoTextInputLayout
        promoInput.setOnFocusActivatedListener(PromoFocusListener(this))
        promoInput.getEditText().addTextChangedListener(promoWatcher)
        promoInput.getEditText().setOnEditorActionListener(PromoEditorActionListener(this))

        binding.surnameCustomEt.apply {
            addFieldWatcher(this)
            setOnFocusActivatedListener(SurnameFocusListener(this@CheckoutFragment))
            setOnFocusLostListener(SurnameFocusLostListener(this@CheckoutFragment))
        }
        binding.nameCustomEt.apply {
            addFieldWatcher(this)
            setOnFocusActivatedListener(NameFocusListener(this@CheckoutFragment))
            setOnFocusLostListener(NameFocusLostListener(this@CheckoutFragment))
        }
        binding.phoneCustomEt.apply {
            addFieldWatcher(this)
            setOnFocusActivatedListener(PhoneFocusListener(this@CheckoutFragment))
            setOnFocusLostListener(PhoneFocusLostListener(this@CheckoutFragment))
            // The masked watcher formats input with the configured mask and country code and
            // passes the extracted value to ExtractedValueListener.
            editText.addTextChangedListener(
                MaskedTextWatcher(
                    phoneConfig.phoneMask,
                    editText,
                    ExtractedValueListener(this@CheckoutFragment),
                    phoneConfig.phoneCode
                )
            )
        }
        binding.apply {
            apartmentEditText.setOnFocusActivatedListener(ApartmentFocusListener(this@CheckoutFragment))
            entranceEditText.setOnFocusActivatedListener(EntranceFocusListener(this@CheckoutFragment))
            floorEditText.setOnFocusActivatedListener(FloorFocusListener(this@CheckoutFragment))
            intercomEditText.setOnFocusActivatedListener(IntercomFocusListener(this@CheckoutFragment))
            deliveryCommentEditText.setOnFocusActivatedListener(CommentFocusListener(this@CheckoutFragment))
        }
        binding.apply {
            loginLayout.setLoginButtonAction(LoginButtonAction(this@CheckoutFragment))
            payByDolyame.setOnClickListener(CheckoutClickListener(this@CheckoutFragment, 0))
            payByCard.setOnClickListener(MultiActionClickListener(4, this@CheckoutFragment))
            postPaymentButton.setOnClickListener(ClickListener(3, this@CheckoutFragment))
            payByCheckout.setOnClickListener(SecondaryActionClickListener(5, this@CheckoutFragment))
            payByUzcard.setOnClickListener(ClickDispatcher(8, this@CheckoutFragment))
            payByCydato.setOnClickListener(ActionClickListener(5, this@CheckoutFragment))
            manualDeliveryType.binding.oversizeHelpIcon.setOnClickListener(CheckoutClickListener(this@CheckoutFragment, 1))
        }
        binding.apply {
            addressDropdown.setOnTouchListener(AddressTouchListener(this@CheckoutFragment, this))
            districtDropdown.setOnTouchListener(DeliveryDistrictTouchListener(this@CheckoutFragment, this))
            paymentScrollview.setOnTouchListener(DoubleTapListener(this@CheckoutFragment))
        }
        val scrollView = binding.paymentScrollview
        scrollView.setOnScrollChangeListener(AddressScrollListener(this, scrollView))

        // Jobs started with launchWhenStarted pause while the view lifecycle is below STARTED, and
        // those started with launchWhenCreated pause below CREATED. Plain launch jobs run whenever
        // the scope is active. The scope cancels all of them when the view is destroyed.
        val scope = viewLifecycleOwner.lifecycleScope
        scope.launchWhenCreated { CheckoutEventsObserver(this@CheckoutFragment).observe() }
        viewModel.userInfo.observe(viewLifecycleOwner, LiveDataObserverAdapter(ViewModelGetter(this)))
        scope.launchWhenCreated { ShowErrorCoroutine(this@CheckoutFragment)() }
        scope.launchWhenCreated { CityObserverCoroutine(this@CheckoutFragment).invokeSuspend() }
        scope.launchWhenStarted { ObserveErrorAlertCoroutine(this@CheckoutFragment)() }
        scope.launchWhenStarted { ObserveOrderItemsCoroutine(this@CheckoutFragment)() }
        scope.launchWhenStarted { CheckoutEventsCoroutine2(this@CheckoutFragment)(this) }
        scope.launchWhenStarted { observeContent(this@CheckoutFragment) }
        scope.launchWhenStarted { ObservePaymentButtonsJob(this@CheckoutFragment)() }
        scope.launchWhenStarted { CourierWidgetViewObserver(this@CheckoutFragment).observe() }
        scope.launchWhenStarted { DeliveryCommentWidgetObserver(this@CheckoutFragment).observe() }
        scope.launchWhenStarted { WidgetViewTrackJob(this@CheckoutFragment).run() }
        scope.launchWhenStarted { CheckoutEventsCollector(this@CheckoutFragment).run() }
        scope.launchWhenStarted { PaymentAmountCollector(this@CheckoutFragment).run() }
        scope.launchWhenStarted { UnexpectedErrorToastJob(this@CheckoutFragment).run() }
        scope.launchWhenStarted { SubscribeOrderAmountErrorJob(this@CheckoutFragment).run() }
        scope.launchWhenStarted(LoadingStateCollector(this, null))

        val checkoutViewModel = viewModel
        checkoutViewModel.isLoginRequired.observe(
            viewLifecycleOwner,
            LiveDataObserverAdapter(LoginLayoutVisibilityLambda(this))
        )
        checkoutViewModel.prefilledPhone.observe(viewLifecycleOwner, LiveDataObserverAdapter(ApplyNonEmptyStringLambda(this)))
        checkoutViewModel.phoneVerificationError.observe(
            viewLifecycleOwner,
            LiveDataObserverAdapter(PhoneVerificationErrorHandler(this))
        )
        scope.launchWhenCreated { ObservePayByPaymartJob(this@CheckoutFragment)() }
        scope.launchWhenCreated { ObserveCityEventsCoroutine(this@CheckoutFragment)() }
        scope.launchWhenCreated { ObserveEventsCoroutine(this@CheckoutFragment).run() }
        checkoutViewModel.checkoutResult.observe(viewLifecycleOwner, LiveDataObserverAdapter(CheckoutStateHandler(this)))
        scope.launchWhenCreated { CheckoutObserveCoroutine(this@CheckoutFragment)(this) }
        scope.launchWhenCreated { PaymentTypeAutoFillCoroutine(this@CheckoutFragment)() }
        scope.launch(block = PaymentButtonReset(this, null))
        scope.launch { observeWidgetView(this@CheckoutFragment) }
        scope.launch { ObserveCheckoutEventsJob(this@CheckoutFragment).observe() }
        scope.launch { PromoObserverCoroutine(this@CheckoutFragment).invokeSuspend() }
        scope.launch { PeriodOptionCollectorCoroutine(this@CheckoutFragment)() }
        scope.launch(block = PromoErrorCollector(this, null))
        scope.launch(block = DeliveryPriceCollector(this, null))
        scope.launch(block = OrderCreatedCollector(this, null))
        scope.launch { PaymentErrorCollector(this@CheckoutFragment).run() }
        scope.launch { SummaryBindingCoroutine(this@CheckoutFragment)() }
        scope.launch(block = DistrictsCollector(this, null))
        scope.launch(block = UserInfoCollector(this, null))
        scope.launch(block = NavigationEventsCollector(this, null))

        binding.productsPreviewDivider.root.visibility =
            if (!viewModel.isProductsPreviewVisible) View.GONE else View.VISIBLE

        // The order preview shows each item's amount, image and title, and only when the feature
        // is on and items exist.
        if (viewModel.isOrderReviewEnabled) {
            val cartItems = viewModel.currentState.items
            if (cartItems != null) {
                binding.productsPreview.setContent {
                    productsPreviewInteractor.renderContent(Modifier)
                }
                val previewItems = cartItems.map { item ->
                    ProductsPreviewItem(item.amount, item.image, item.title)
                }
                productsPreviewInteractor.attach(ProductsPreviewData(previewItems))
            }
        }
    }

    fun fillAddressFields(
        apartment: String?,
        entrance: String?,
        intercom: String?,
        floor: String?,
        comment: String?
    ) {
        val binding = binding
        binding.apartmentEditText.setText(apartment)
        binding.entranceEditText.setText(entrance)
        binding.intercomEditText.setText(intercom)
        binding.floorEditText.setText(floor)
        binding.deliveryCommentEditText.setText(comment)
    }

    /**
     * Shows the district and address spinners for citySelectVisible and the date-time block for
     * homeDeliveryButtonChecked. It copies homeDeliveryButtonChecked into the validator's date and
     * time flags and always clears addressFilled.
     */
    fun setCourierFieldsVisibility(
        citySelectVisible: Boolean,
        buttonController: FormValidator,
        homeDeliveryButtonChecked: Boolean
    ) {
        binding.deliverySpinnerLayout.visibility = if (citySelectVisible) View.VISIBLE else View.GONE
        binding.divider5.root.visibility = if (homeDeliveryButtonChecked) View.VISIBLE else View.GONE
        binding.deliveryDateTime.visibility = if (homeDeliveryButtonChecked) View.VISIBLE else View.GONE
        buttonController.timeSelected = homeDeliveryButtonChecked
        buttonController.dateSelected = homeDeliveryButtonChecked
        buttonController.addressFilled = false
        buttonController.districtVisible = citySelectVisible
    }

    /**
     * Called by the result sheet to close the checkout through the router.
     */
    override fun finish() {
        getNavigationActivity().router.exit()
    }

    fun showMinOrderSumToast() {
        Toast.makeText(
            requireContext(),
            getString(R.string.min_order_sum, viewModel.currentState.minOrderSum),
            Toast.LENGTH_LONG
        ).show()
    }

    /**
     * Hides the courier sections and empties every address, district, date and time field.
     */
    fun clearCourierForm() {
        val binding = binding
        setCourierFieldsVisibility(false, buttonController, false)
        this.binding.courierAddressDetails.visibility = View.GONE
        this.binding.orderInfoLayout.orderDeliveryDate.visibility = View.GONE
        fillAddressFields("", "", "", "", "")
        binding.deliveryDateTime.visibility = View.GONE
        binding.districtDropdown.setText("")
        binding.addressDropdown.setText("")
        binding.deliveryDateMaterialSpinner.setText("")
        binding.deliveryTimeMaterialSpinner.setText("")
    }

    /**
     * Clears the chosen date in the view model and the validator, and resets the courier label to
     * its text for index 0.
     */
    fun resetDeliveryDate() {
        viewModel.resetDeliveryDate()
        buttonController.dateSelected = false
        binding.courierDeliveryType.setDeliveryTimeText(viewModel.getDeliveryTimeText(0, false))
    }

    fun resetDeliveryTime() {
        viewModel.resetDeliveryTime()
        buttonController.timeSelected = false
    }

    companion object {
        @JvmStatic
        fun getTrimmedText(text: CheckoutEditText): String? {
            val value = text.text
            return value?.trim()?.toString()
        }

        @JvmStatic
        fun isViewVisible(scrollView: NestedScrollView, view: View): Boolean {
            val rect = Rect()
            scrollView.getHitRect(rect)
            return view.getLocalVisibleRect(rect)
        }
    }
}
