/*
 * Contract for opening a shop by its URL string.
 */
package app.auth.bridge

interface ShopAction {
    fun openShop(shopUrl: String)
}
