/*
 * Supplies the fixed error text for an amount that was never set.
 */
package app.payment2

import kotlin.jvm.internal.Lambda

class AmountMissingMessage : Lambda<String>(0), () -> String {

    override fun invoke(): String {
        return "Amount is not set"
    }

    companion object {
        val instance = AmountMissingMessage()
    }
}
