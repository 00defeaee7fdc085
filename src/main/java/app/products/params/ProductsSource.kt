package app.products.params

/**
 * Where a products gateway's list is shown.
 */
enum class ProductsSource {
    CHAT_PRODUCTS,
}
