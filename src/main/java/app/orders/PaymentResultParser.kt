package app.orders

import android.content.Intent

/**
 * Reads the card payment screen's result: the id of the payment it made, or null when the result
 * holds none.
 */
internal object PaymentResultParser {

    /** The result extra the card payment SDK puts the payment id under. */
    private const val EXTRA_PAYMENT_ID = "extra_payment_id"

    fun parse(data: Intent): Long? =
        data.getLongExtra(EXTRA_PAYMENT_ID, -1L).takeIf { it != -1L }
}
