package checkout

import androidx.lifecycle.asFlow
import com.telsatro.keanalytics.data_classes.CheckoutWidgetName
import com.telsatro.keanalytics.data_classes.EventTypes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlin.coroutines.Continuation

// The checkout screen's collector jobs that the fragment starts in onViewCreated, each as
// launch(block = X(fragment, null)) takes it.

/** The screen's progress shows while an order is being made. */
class LoadingStateCollector(private val fragment: CheckoutFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.loading.collect { fragment.setProgressVisible(it) }
    }
}

/**
 * The installment button's state follows the payment methods, so each new answer resets the pay
 * buttons' progress and activity.
 */
class PaymentButtonReset(private val fragment: CheckoutFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.paymentMethods.filterNotNull().collect {
            fragment.hidePaymentButtonsProgress()
            fragment.updatePaymentButtons(true)
        }
    }
}

/** An applied promo code clears the error the promo field showed. */
class PromoErrorCollector(private val fragment: CheckoutFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.appliedPromocode.filterNotNull().collect {
            fragment.binding.promoTextInputLayout.setError(null)
        }
    }
}

/** The summary's delivery line shows the charged delivery price (0 with free delivery). */
class DeliveryPriceCollector(private val fragment: CheckoutFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.stateData.map { it.finalDeliveryPrice }.distinctUntilChanged().collect {
            fragment.binding.orderInfoLayout.ecoPrice.text = fragment.formatDeliveryPrice(it)
        }
    }
}

/** A made order ends the pay buttons' progress and shows the payment's result. */
class OrderCreatedCollector(private val fragment: CheckoutFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.orderCreated.collect { fragment.onPaymentResult() }
    }
}

/** A district let go (a new city) empties the district field and its flag. */
class DistrictsCollector(private val fragment: CheckoutFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.selectedDistrict.distinctUntilChanged().collect { district ->
            if (district == null) {
                fragment.binding.districtDropdown.setText("")
                fragment.buttonController.districtSelected = false
            }
        }
    }
}

/** The saved contacts that filled the recipient's fields are logged as auto-filled. */
class UserInfoCollector(private val fragment: CheckoutFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.userInfo.asFlow().filterNotNull().collect { info ->
            val logger = fragment.checkoutLogger.logger
            if (!info.lastname.isNullOrBlank()) {
                logger.logCheckoutEvent(EventTypes.INPUT_AUTO_FILLED, CheckoutWidgetName.ORDER_RECIPIENT_SURNAME)
            }
            if (!info.firstname.isNullOrBlank()) {
                logger.logCheckoutEvent(EventTypes.INPUT_AUTO_FILLED, CheckoutWidgetName.ORDER_RECIPIENT_NAME)
            }
            if (!info.phone.isNullOrBlank()) {
                logger.logCheckoutEvent(EventTypes.INPUT_AUTO_FILLED, CheckoutWidgetName.ORDER_RECIPIENT_PHONE)
            }
        }
    }
}

/** The screens the view model sends the user to open through the activity's router. */
class NavigationEventsCollector(private val fragment: CheckoutFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.navigationEvents.collect { screen ->
            fragment.getNavigationActivity().router.forward(screen, true)
        }
    }
}
