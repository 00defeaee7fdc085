package app.cart7

/**
 * Holds the add-to-cart use case ([CartAddItemHolder]); no file calls a member of it.
 */
interface CartItemHolder
