package app.payment.response

import app.links.CardInfo
import kotlin.jvm.Transient

/**
 * Always reports errorCode "0" and success true; transient errors skip serialization.
 */
class ErrorListResponse(
    @Transient
    val errors: Array<CardInfo>
) : BaseResponse(errorCode = "0", success = true)
