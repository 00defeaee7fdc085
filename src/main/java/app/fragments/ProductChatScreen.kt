/*
 * Opens a private ChatDetailsFragment with a seller about a product, packing the product into a
 * FavoriteItem under from_product.
 */
package app.fragments

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentFactory
import app.auth.bridge.ChatWithSellerProductInfo
import app.chat.details.ChatDetailsFragment
import chat.ChatType
import com.caltetix.android.data_classes.FavoriteItem
import app.navigation4.e_2

data class ProductChatScreen(
    val shopId: Int,
    val accountId: Int,
    val itemId: Int,
    val productInfo: ChatWithSellerProductInfo
) : e_2<FragmentFactory> {
    /**
     * Missing prices become 0.0 and missing images become empty strings, so FavoriteItem gets
     * non-null values; for example, a null sellPrice yields 0.0.
     */
    override fun h(host: FragmentFactory): Any =
        ChatDetailsFragment().also {
            // The Int ids are widened to Long, matching the Long shop_id that ChatScreen stores.
            it.arguments = bundleOf(
                "chat_type" to ChatType.PRIVATE.name,
                "account_id" to accountId.toLong(),
                "shop_id" to shopId.toLong(),
                "from_product" to FavoriteItem(
                    itemId,
                    productInfo.title,
                    productInfo.sellPrice?.toDouble() ?: 0.0,
                    productInfo.fullPrice?.toDouble() ?: 0.0,
                    productInfo.lowImage.orEmpty(),
                    productInfo.highImage.orEmpty(),
                    productInfo.rating,
                    productInfo.ordersAmount,
                    productInfo.isFavorite
                )
            )
        }
}
