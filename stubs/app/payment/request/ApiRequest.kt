// Stand-in for the card-payment SDK's request base in the form that its card requests (AddCard, Charge,
// Check3dsVersion) extend (the SDK is not served here). No payment service stands behind it: as with
// CartImpressionTracker, a request whose fields are complete answers with an error, so nothing is reported paid.
package app.payment.request

import app.payment.response.BaseResponse
import java.security.PublicKey
import ru.tinkoff.acquiring.sdk.exceptions.AcquiringSdkException

abstract class ApiRequest<R : BaseResponse>(val methodName: String) {
    lateinit var publicKey: PublicKey

    open fun buildParams(): MutableMap<String, Any> = mutableMapOf()

    abstract fun validate()

    abstract fun request(onSuccess: (R) -> Unit, onError: (Exception) -> Unit)

    protected fun MutableMap<String, Any>.putParam(key: String, value: Any?) {
        if (value != null) put(key, value)
    }

    protected fun requireParam(value: Any?, name: String) {
        if (value == null) throw AcquiringSdkException(IllegalStateException("Unable to build request: field '$name' is null"))
    }

    protected fun <T : ApiRequest<R>> sendRequest(request: T, responseClass: Class<R>, onSuccess: (R) -> Unit, onError: (Exception) -> Unit) {
        try {
            request.validate()
        } catch (e: Exception) {
            onError(e)
            return
        }
        onError(AcquiringSdkException(IllegalStateException("$methodName: no payment service (stand-in), ${responseClass.simpleName} not received")))
    }
}
