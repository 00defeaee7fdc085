/*
 * Requests a QR code for one payment under the method name GetQr. PaymentId and DataType are added
 * to the base parameter map and both are declared required; execute parses the reply as
 * DataResponse.
 */
package app.payment.request

import app.cabinet.media.MediaContentType
import app.payment.response.DataResponse

/**
 Запрос QR кода
 */
internal class GetQrRequest : CartImpressionTracker<DataResponse>(
    methodName = "GetQr"
) {
    var paymentId: Long? = null
    var dataType: MediaContentType? = null

    override fun buildParams(): MutableMap<String, Any?> {
        val params = super.buildParams()

        // Both values are passed through toString before being added, so each goes into the map as
        // text rather than as a Long or enum.
        params.putIfNotNull("PaymentId", paymentId.toString())
        params.putIfNotNull("DataType", dataType.toString())

        return params
    }

    override fun checkRequiredFields() {
        requireField(paymentId, "PaymentId")
        requireField(dataType, "DataType")
    }

    override fun execute(
        onSuccess: (DataResponse) -> Unit,
        onError: (Exception) -> Unit,
    ) = performRequest(DataResponse::class.java, onSuccess, onError)
}
