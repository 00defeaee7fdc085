/*
 * Supplies the fixed error text for an amount below zero, through one shared instance.
 */
package app.payment2

import kotlin.jvm.internal.Lambda

class NegativeAmountMessage : Lambda<String>(0), () -> String {

    override fun invoke(): String {
        return "Amount value cannot be less than 0"
    }

    companion object {
        val instance = NegativeAmountMessage()
    }
}
