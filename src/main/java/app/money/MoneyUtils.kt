package app.money

/**
 * Money amounts for the payment requests: a price in the currency's whole units turned into its
 * minor units (hundredths), rounded to the nearest one. A missing price counts as zero.
 */
object MoneyUtils {
    fun toMinorUnits(amount: Double?): Long = Math.round((amount ?: 0.0) * 100)
}
