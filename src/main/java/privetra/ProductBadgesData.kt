/*
 * Groups a product's general badge list with optional discount, timer, installment and cashback
 * badges.
 */
package privetra

data class ProductBadgesData(
    val badges: List<PriveTra>,
    val discountBadge: PriveTra? = null,
    val discountTimer: PriveTraDiscountTimer? = null,
    val installmentBadge: PriveTra? = null,
    val cashbackBadge: PriveTra? = null
) {
    /**
     * Leaves every optional badge null.
     */
    constructor(badges: List<PriveTra>) : this(badges, null, null, null, null)
}
