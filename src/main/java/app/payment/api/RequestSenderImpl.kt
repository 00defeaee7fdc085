/*
 * Sends through Api with a false argument and returns its untyped result.
 */
package app.payment.api

import api.Api

class RequestSenderImpl(
    val api: Api
) : RequestSender<Any?>
{
    override suspend fun send(): Any? {
        return api.send(false)
    }

}
