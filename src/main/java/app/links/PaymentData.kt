/*
 * Serializable set of mutable payment fields, all nullable except the isThreeDsNeed flag. The
 * primary constructor sets only that flag; each secondary constructor forces it to true and sets
 * acsUrl plus one identifier.
 */
package app.links

import java.io.Serializable

class PaymentData(
    var isThreeDsNeed: Boolean
) : Serializable {
    var paymentId: Long? = null
    var acsUrl: String? = null
    var md: String? = null
    var paReq: String? = null
    var tdsServerTransId: String? = null
    var acsTransId: String? = null
    var transactionId: String? = null
    var version: String? = null

    /**
     * Identifies the payment by numeric paymentId and leaves transactionId null.
     */
    constructor(paymentId: Long?, acsUrl: String?) : this(true) {
        this.paymentId = paymentId
        isThreeDsNeed = true
        transactionId = null
        this.acsUrl = acsUrl
    }

    /**
     * Identifies the payment by string transactionId instead, leaving paymentId null.
     */
    constructor(transactionId: String?, acsUrl: String?) : this(true) {
        paymentId = null
        isThreeDsNeed = true
        this.transactionId = transactionId
        this.acsUrl = acsUrl
    }

    override fun toString(): String =  "Data: paymentId = $paymentId," +
            " acsUrl = $acsUrl," +
            " md = $md," +
            " paReq = $paReq," +
            " tdsServerTransId = $tdsServerTransId," +
            " acsTransId = $acsTransId," +
            " isThreeDsNeed = $isThreeDsNeed," +
            " version = $version;"

    companion object {
        val EMPTY = PaymentData(false)
    }
}
