/*
 * Contract for opening a product by its long id.
 */
package app.auth.bridge

interface ProductIdAction {
    fun openProductId(productId: Long)
}
