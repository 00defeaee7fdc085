/*
 * Badge kinds, each paired with the string code it carries.
 */
package app.productcard2

enum class BadgeType(val value: String) {
    CashbackBadge("CASHBACK_BADGE"),
    InstallmentBadge("INSTALLMENT_POPUP"),
    Return("RETURN")
}
