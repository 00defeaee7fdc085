package promos

/**
 * A promo block among the items of a product list; the list shows it through PromoBlockDelegate.
 */
class PromoBlock
