package app.promo.offer

/**
 * The parameter a product page's promo block resolves the product shop module's registrar and
 * title provider with; no member of it is read.
 */
class PromoOfferParams
