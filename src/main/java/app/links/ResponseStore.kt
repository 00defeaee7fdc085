/*
 * PaymentAction wrapping a ThreeDsMethodResponse plus an initially empty, insertion-ordered map.
 */
package app.links

import app.payment.response.ThreeDsMethodResponse

class ResponseStore(
    val response: ThreeDsMethodResponse
) : PaymentAction() {
    val entries = LinkedHashMap<Any, Any>()
}
