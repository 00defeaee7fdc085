/*
 * Requests a static QR code under the method name GetStaticQr. Unlike GetQrRequest it carries no
 * payment id, only DataType, which is added as a string and declared required; execute parses the
 * reply as DataPayloadResponse.
 */
package app.payment.request

import app.cabinet.media.MediaContentType
import app.payment.response.DataPayloadResponse

/**
 Запрос статичного QR кода
 */
internal class GetStaticQrRequest : CartImpressionTracker<DataPayloadResponse>(
    methodName = "GetStaticQr"
) {
    var dataType: MediaContentType? = null

    override fun buildParams(): MutableMap<String, Any?> {
        val params = super.buildParams()

        params.putIfNotNull("DataType", dataType.toString())

        return params
    }

    override fun checkRequiredFields() {
        requireField(dataType, "DATA")
    }

    override fun execute(
        onSuccess: (DataPayloadResponse) -> Unit,
        onError: (Exception) -> Unit,
    ) = performRequest(DataPayloadResponse::class.java, onSuccess, onError)
}
