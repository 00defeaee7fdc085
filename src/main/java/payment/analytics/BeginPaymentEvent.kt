/*
 * Captures order and payment details at construction. When invoked on an AnalyticsEvent.Builder,
 * it writes them as a BEGIN_PAYMENT event whose page type is always ORDERS.
 */
package payment.analytics

import analytics5.AnalyticsEvent

// Fills the builder of the BEGIN_PAYMENT event for an order
internal class BeginPaymentEvent(
    private val orderId: Long,
    private val totalPaymentAmount: Int,
    private val paymentType: String,
    private val buttonText: String?,
    private val predictionMatchOrderId: String?,
) : (AnalyticsEvent.Builder) -> Unit {
    override fun invoke(builder: AnalyticsEvent.Builder) {
        with(builder) {
            setName("BEGIN_PAYMENT")
            // The numeric puts take the value first and the key second, the reverse of the
            // putString and addString calls below.
            putLong(orderId, "order_id")
            putInt(totalPaymentAmount, "total_payment_amount")
            putString("payment_type", paymentType)
            putString("page_type", "ORDERS")
            addString("button_text", buttonText)
            addString("prediction_match_order_id", predictionMatchOrderId)
        }
    }
}
