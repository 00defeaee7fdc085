/*
 * Names the two badge kinds an offer can show.
 */
package offer.badge

enum class OfferBadgeType {
    SIMPLE_BADGE,
    UZUM_INSTALLMENT_TITLE_BADGE,
}
