/*
 * ResponseState that wraps one ThreeDsMethodResponse object as its payload.
 */
package app.links

import app.payment.response.ThreeDsMethodResponse

class ResponseReceived(val response: ThreeDsMethodResponse) : ResponseState()
