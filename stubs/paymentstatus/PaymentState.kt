// Names the payment responses give two of their types: the payment method's state and the installment user's status.
package paymentstatus

typealias PaymentState = ru.mivevik.feature.payment.methods.data.model.response.ResponseState

typealias CartCharacteristic = installment.model.UserStatus
