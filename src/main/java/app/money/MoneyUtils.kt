package app.money

/**
 * Payment amounts for the card-payment SDK, which counts money in minor units (1/100 of a sum).
 */
class MoneyUtils {
    companion object {
        /** A null amount counts as zero. */
        fun toMinorUnits(amount: Double?): Long = Math.round((amount ?: 0.0) * 100)
    }
}
