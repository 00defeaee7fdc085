/*
 * Turns a chosen payment method into an order request and starts placing it. It first returns
 * early on a null method or while wasReturningFromLogin is set. It then builds the delivery part
 * from one of three sources: a pickup point, the typed address fields, or stored address details
 * with coordinates. If no delivery can be built it stops. Otherwise it wraps the fragment's built
 * order into a MakeOrderRequest, sets the flag, runs the token check and launches the order
 * coroutine in the view model's scope.
 */
package app.checkout3

import androidx.lifecycle.viewModelScope
import data.payment.PaymentMethod
import delivery.method.DeliveryType
import kotlinx.coroutines.launch
import ru.mivevik.data.models.order.DeliveryDto
import ru.mivevik.feature.order.data.model.MakeOrderRequest
import uz.uzum.app.R

private class PlaceOrderHandler(private val checkoutFragment: CheckoutFragment) : Function1<PaymentMethod?, Unit> {

    override fun invoke(paymentMethod: PaymentMethod?) {
        // With no method chosen, nothing is built and no message is shown.
        if (paymentMethod == null) return

        // The flag is set just before an order is launched, so while it stays true further calls
        // return here. The generic error and the button reset happen only when
        // promoChecker.shouldShowError() returns false.
        if (checkoutFragment.wasReturningFromLogin) {
            if (!checkoutFragment.promoChecker.shouldShowError()) {
                checkoutFragment.showMessage(checkoutFragment.getString(R.string.error_occured))
                checkoutFragment.resetPaymentButtons()
            }
            return
        }

        // Each branch yields a DeliveryDto or null, and null abandons the order below. Only the
        // unset pickup date shows a message.
        val deliveryDto = if (checkoutFragment.viewModel.state.isPickUp) {
            // For pickup, an unset delivery date blocks the order with the pickup-point error
            // message.
            if (checkoutFragment.viewModel.isDeliveryDateNotSet()) {
                checkoutFragment.showMessage(checkoutFragment.getString(R.string.checkout_pick_point_not_chosen_error))
                null
            } else {
                // Pickup sends only the city, the pickup point and the delivery type, falling back
                // to DELIVERY_POINT when the state has none; all address fields stay null.
                DeliveryDto(
                    cityCode = null,
                    address = null,
                    apartment = null,
                    entrance = null,
                    floor = null,
                    intercomPassCode = null,
                    city = checkoutFragment.viewModel.state.selectedCity?.id,
                    courierDate = null,
                    comment = null,
                    pickupPointsId = checkoutFragment.viewModel.state.currentDeliveryPoint,
                    deliveryType = checkoutFragment.viewModel.state.deliveryType?.name
                        ?: DeliveryType.DELIVERY_POINT.name,
                    today = null,
                    courierDeliveryOptionName = null,
                    deliveryPrice = null
                )
            }
        } else {
            // Without stored address details, the courier address is read directly from the form's
            // text fields.
            if (!checkoutFragment.viewModel.useAddressDetails) {
                // Example: "  Street 1, 5 " becomes "Street 1 5", because it is trimmed first and
                // then every comma is removed.
                val addressText = checkoutFragment.binding.addressEditText.text.trim().toString().replace(",", "")
                // The cleaned text goes to the view model's updateState through
                // UpdateStateWithText before the request is built.
                checkoutFragment.viewModel.updateState(
                    UpdateStateWithText(
                        viewModel = checkoutFragment.viewModel,
                        text = addressText
                    )
                )
                // Here cityCode comes from the fragment's selectedCityId and the coordinates are
                // null. The stored-details branch does the reverse, sending a null cityCode with
                // latitude and longitude.
                DeliveryDto(
                    address = addressText,
                    cityCode = checkoutFragment.selectedCityId,
                    city = checkoutFragment.viewModel.state.selectedCity?.id,
                    courierDate = checkoutFragment.viewModel.getSelectedCourierItem()
                        ?.date,
                    comment = checkoutFragment.getTrimmedText(checkoutFragment.binding.deliveryCommentEditText),
                    entrance = checkoutFragment.getTrimmedText(checkoutFragment.binding.entranceEditText),
                    floor = checkoutFragment.getTrimmedText(checkoutFragment.binding.floorEditText),
                    apartment = checkoutFragment.getTrimmedText(checkoutFragment.binding.apartmentEditText),
                    intercomPassCode = checkoutFragment.getTrimmedText(checkoutFragment.binding.intercomEditText),
                    pickupPointsId = null,
                    deliveryType = DeliveryType.COURIER.name,
                    today = checkoutFragment.viewModel.state.isTodayDelivery,
                    courierDeliveryOptionName = checkoutFragment.viewModel.getCourierOptionName(),
                    deliveryPrice = checkoutFragment.viewModel.state.deliveryPrice,
                    curierDeliveryOptionId = checkoutFragment.viewModel.state.courierDeliveryOptionId,
                    latitude = null,
                    longitude = null
                )
            } else {
                val addressDetails = checkoutFragment.viewModel.state.addressDetails
                val additionalInfo = checkoutFragment.viewModel.state.additionalInformation

                // Both the address details and the additional information must be present; if
                // either is null, the branch yields null and the handler returns without a
                // message.
                if (addressDetails != null && additionalInfo != null) {
                    DeliveryDto(
                        address = addressDetails.address,
                        cityCode = null,
                        city = checkoutFragment.viewModel.state.selectedCity?.id,
                        courierDate = checkoutFragment.viewModel.getSelectedCourierItem()
                            ?.date,
                        comment = additionalInfo.comment,
                        entrance = additionalInfo.entrance,
                        floor = additionalInfo.floor,
                        apartment = additionalInfo.apartment,
                        intercomPassCode = additionalInfo.intercomPasscode,
                        pickupPointsId = null,
                        deliveryType = DeliveryType.COURIER.name,
                        today = checkoutFragment.viewModel.state.isTodayDelivery,
                        courierDeliveryOptionName = checkoutFragment.viewModel.getCourierOptionName(),
                        deliveryPrice = checkoutFragment.viewModel.state.deliveryPrice,
                        curierDeliveryOptionId = checkoutFragment.viewModel.state.courierDeliveryOptionId,
                        latitude = addressDetails.latitude,
                        longitude = addressDetails.longitude
                    )
                } else {
                    null
                }
            }
        }

        if (deliveryDto == null) return

        // Every field comes from the fragment's buildOrder result except paymentProvider, which is
        // the chosen method's value.
        val orderRequest = checkoutFragment.run {
            val order = buildOrder(deliveryDto)
            MakeOrderRequest(
                contacts = order.contacts,
                items = order.items,
                delivery = order.delivery,
                isPickUp = order.isPickUp,
                paymentProvider = paymentMethod.value,
                promoCode = order.promoCode,
                clickId = order.clickId
            )
        }

        // The Cydato phone is read only when that payment method is selected, otherwise it is
        // null.
        val cydatoPhoneNumber = if (checkoutFragment.viewModel.paymentMethodState.value == PaymentMethod.UZUM_CYDATO) {
            checkoutFragment.binding.cydatoEditText.text?.toString()
        } else null

        // Set before launching, so a further invocation returns at the wasReturningFromLogin check
        // at the top.
        checkoutFragment.wasReturningFromLogin = true
        checkoutFragment.viewModel.run {
            // runCheckToken is an ordinary call, so it returns before the order coroutine is
            // launched; nothing else here orders the two.
            runCheckToken(checkTokenAction = CheckTokenCoroutine(this))
            // Launched in viewModelScope with placeOrderContext, so the order work is tied to the
            // view model's lifetime rather than the fragment's view.
            viewModelScope.launch(placeOrderContext) {
                CoroutineExtension.collectAction(
                    checkoutViewModel = this@run,
                    orderRequest = orderRequest,
                    paymentMethod = paymentMethod,
                    typedCydatoPhone = cydatoPhoneNumber
                )
            }
        }
    }
}
