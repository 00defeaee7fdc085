/*
 * Describes the AddCard call. The caller sets customerKey and checkType, and validate requires
 * both. buildParams adds them as CustomerKey and CheckType on top of the base parameters. request
 * sends this request and expects a RequestKeyResponse to reach onSuccess.
 */
package app.payment.request

import app.payment.response.RequestKeyResponse

class AddCardRequest : ApiRequest<RequestKeyResponse>("AddCard")
{
    var customerKey: String? = null
    var checkType: String? = null

    override fun request(
        onSuccess: (RequestKeyResponse) -> Unit,
        onError: (Exception) -> Unit
    ) {
        sendRequest(this, RequestKeyResponse::class.java, onSuccess, onError)
    }

    override fun buildParams(): MutableMap<String, Any> {
        return super.buildParams()
            .apply {
                putParam("CustomerKey", customerKey)
                putParam("CheckType", checkType)
            }
    }

    override fun validate() {
        requireParam(customerKey, "CustomerKey")
        requireParam(checkType, "CheckType")
    }
}
