/*
 * Contract for opening a chat with a seller about one item, with the product details carried
 * along.
 */
package app.auth.bridge

interface ChatWithSellerNavigator {
    fun openChat(
        shopId: Int,
        accountId: Int,
        itemId: Int,
        productInfo: ChatWithSellerProductInfo
    )
}
