/*
 * Four badge kinds; a BadgeUiModel carries one as its type.
 */
package ui.badge

enum class BadgeType {
    SIMPLE,
    INSTALLMENT,
    OFFER,
    DISCOUNT;

    companion object
}
