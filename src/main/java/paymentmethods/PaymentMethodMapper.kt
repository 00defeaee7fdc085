/*
 * Maps a payment method response to the PaymentMethod model, and returns null when the response
 * has no payment type.
 */
package paymentmethods

import payment.options.PaymentMethod
import ru.mivevik.feature.payment.methods.data.model.response.PaymentMethodResponse
import ru.mivevik.feature.payment.methods.data.model.response.ResponseState

fun PaymentMethodResponse.toPaymentMethod(): PaymentMethod? {
    // The payment type is the only field that rejects the whole response; other missing values
    // become null or empty.
    val safePaymentType = paymentType ?: return null
    return PaymentMethod(
        title = title,
        description = description,
        blockDescription = blockDescription,
        detailsLink = detailsLink,
        checkmarks = checkmarks.orEmpty(),
        state = state?.run {
            // A null response state stays null instead of defaulting to some PaymentState.
            when (this) {
                ResponseState.Disabled -> PaymentMethod.PaymentState.Disabled
                ResponseState.Error -> PaymentMethod.PaymentState.Error
                ResponseState.Unauthorized -> PaymentMethod.PaymentState.Unauthorized
                ResponseState.Active -> PaymentMethod.PaymentState.Active
                ResponseState.Blocked -> PaymentMethod.PaymentState.Blocked
            }
        },
        stateDetails = PaymentMethod.StateDetails(
            shortDescription = stateDetails?.shortDescription.orEmpty(),
            longDescription = stateDetails?.longDescription.orEmpty()
        ),
        type = safePaymentType,
        params = params,
        motivations = motivations,
        predictionMatchOrderId = predictionMatchOrderId
    )
}
