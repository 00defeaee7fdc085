// Stand-in for the card-payment SDK's request base (the SDK is not served here), under the name the
// requests extend it by. No payment service stands behind it: a request whose fields are complete
// answers with an error, so no payment is ever reported paid.
package app.payment.request

import app.payment.response.BaseResponse
import ru.tinkoff.acquiring.sdk.exceptions.AcquiringSdkException

abstract class CartImpressionTracker<R : BaseResponse>(val methodName: String) {
    open val method: String = "POST"

    var terminalKey: String? = null

    open fun buildParams(): MutableMap<String, Any?> = mutableMapOf<String, Any?>().apply {
        putIfNotNull("TerminalKey", terminalKey)
    }

    abstract fun checkRequiredFields()

    abstract fun execute(onSuccess: (R) -> Unit, onError: (Exception) -> Unit)

    protected fun requireField(value: Any?, name: String) {
        if (value == null) throw AcquiringSdkException(IllegalStateException("Unable to build request: field '$name' is null"))
    }

    protected fun performRequest(responseClass: Class<R>, onSuccess: (R) -> Unit, onError: (Exception) -> Unit) {
        try {
            checkRequiredFields()
        } catch (e: Exception) {
            onError(e)
            return
        }
        onError(AcquiringSdkException(IllegalStateException("$methodName: no payment service (stand-in), ${responseClass.simpleName} not received")))
    }

    protected fun MutableMap<String, Any?>.putIfNotNull(key: String, value: Any?) {
        if (value != null) put(key, value)
    }
}
