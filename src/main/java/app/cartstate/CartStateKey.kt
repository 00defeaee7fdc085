package app.cartstate

/** The cart screen's state views: unpaid orders, error, price, nothing chosen, oversized items. */
enum class CartStateKey {
    Unpaid,
    Error,
    Price,
    NoChoosed,
    Oversized,
}
