/*
 * Builds a GET request for a terminal's status, with the terminal key from the constructor
 * embedded in the method path. It therefore sends an empty parameter map, checks no fields and
 * parses the reply as EmptyAckResponse.
 */
package app.payment.request

import app.payment.response.EmptyAckResponse

/**
 Позволяет получить статус терминала
 */
internal class GetTerminalStatusRequest(terminalKey: String) : CartImpressionTracker<EmptyAckResponse>(
    methodName = "TinkoffPay/terminals/$terminalKey/status",
) {
    override val method = "GET"

    override fun checkRequiredFields() {}

    override fun buildParams(): MutableMap<String, Any?> = mutableMapOf()

    override fun execute(onSuccess: (EmptyAckResponse) -> Unit, onError: (Exception) -> Unit) {
        performRequest(EmptyAckResponse::class.java, onSuccess, onError)
    }
}
