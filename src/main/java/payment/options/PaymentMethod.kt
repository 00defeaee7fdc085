/*
 * Describes one payment method for display: its title, descriptions, checkmarks and detail link, a
 * nullable state with short and long explanations, the method type, and optional params and
 * motivations. The data-layer PaymentMethod is imported as PaymentMethodType so that it does not
 * clash with this class's name.
 */
package payment.options

import ru.mivevik.feature.payment.methods.data.model.response.Motivation
import ru.mivevik.feature.payment.methods.data.model.response.PaymentParams
import data.payment.PaymentMethod as PaymentMethodType

data class PaymentMethod(
    val title: String,
    val description: String?,
    val blockDescription: String?,
    val detailsLink: String?,
    val checkmarks: List<String>,
    val state: PaymentState?,
    val stateDetails: StateDetails,
    val type: PaymentMethodType,
    val params: PaymentParams?,
    val motivations: List<Motivation>?,
    val predictionMatchOrderId: String?,
) {
    enum class PaymentState {
        Active,
        Blocked,
        Error,
        Disabled,
        Unauthorized
    }

    data class StateDetails(
        val shortDescription: String,
        val longDescription: String,
    )
}
