/*
 * Presets code "0" and success true; the transient errors array is not serialized.
 */
package app.payment.response

import app.links.Card
import kotlin.jvm.Transient

class ErrorListResponse(
    @Transient
    val errors: Array<Card>
) : BaseResponse(errorCode = "0", success = true)
