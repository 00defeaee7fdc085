/*
 * Available payment methods, plus a promotions list that may be null.
 */
package payment.options

import ru.mivevik.feature.payment.methods.data.model.response.Promotion

data class PaymentOptions(
    val paymentMethods: List<PaymentMethod>,
    val promotions: List<Promotion>?,
)
