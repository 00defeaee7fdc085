package app.search.input

enum class ProductPaymentOptionType(val rawValue: String) {
    UZUM_INSTALLMENT(rawValue = "UZUM_INSTALLMENT"),
    UNKNOWN__(rawValue = "UNKNOWN__");

    companion object {
        /**
         * Only one value is declared; UNKNOWN__ is left out of this list.
         */
        val type: q9.q_2 = q9.q_2(
                "ProductPaymentOptionType", listOf("UZUM_INSTALLMENT"))
    }
}
