/*
 * Opens the seller chat by forwarding the injected router to a fragment screen named
 * chat_with_seller, with clearContainer set. The shop, account and item ids and the product info
 * reach ProductChatScreen unchanged and in the same order.
 */
package app.auth.bridge

import app.fragments.ProductChatScreen
import app.navigation3.AppRouter
import app.navigation4.FragmentScreen

class ChatWithSellerNavigatorImpl(private val router: AppRouter) : ChatWithSellerNavigator {

    override fun openChat(
        shopId: Int,
        accountId: Int,
        itemId: Int,
        productInfo: ChatWithSellerProductInfo
    ) {
        router.forward(
            screen = FragmentScreen(
                "chat_with_seller",
                ProductChatScreen(shopId, accountId, itemId, productInfo)
            ),
            clearContainer = true
        )
    }
}
