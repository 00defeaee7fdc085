package api

/** The cart up-sale offer service: [OfferApi]. */
typealias UpSaleOfferApi = OfferApi
