/*
 * Lists payment option kinds; EnumType holds just the single installment value, leaving out
 * UNKNOWN__.
 */
package app.search.input

import com.apollographql.apollo3.api.EnumType

enum class ProductPaymentOptionType(val rawValue: String) {
    UZUM_INSTALLMENT(rawValue = "UZUM_INSTALLMENT"),
    UNKNOWN__(rawValue = "UNKNOWN__");

    companion object {
        val type: EnumType = EnumType(
                "ProductPaymentOptionType", listOf("UZUM_INSTALLMENT"))
    }
}
