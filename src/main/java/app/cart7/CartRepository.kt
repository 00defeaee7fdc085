package app.cart7

/**
 * The cart store over the local cart and its remote synchronizer ([CartRepositoryImpl]); no file calls a member of it.
 */
interface CartRepository
