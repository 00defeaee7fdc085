// Stand-in for the acquiring (card payment) SDK, which no registry here serves: an amount in minor units.
package ru.tinkoff.acquiring.sdk.utils

import java.io.Serializable

class Money private constructor(val coins: Long) : Serializable {
    override fun toString() = "%d.%02d".format(coins / 100, coins % 100)

    companion object {
        @JvmStatic fun ofCoins(coins: Long) = Money(coins)
    }
}
