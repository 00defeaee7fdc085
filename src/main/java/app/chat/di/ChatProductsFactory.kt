/*
 * Supplies a Koin definition that builds GetChatProducts for one chat.
 */
package app.chat.di

import app.products.ProductsGateway
import app.products.params.ProductsKey
import app.products.params.ProductsSource
import chooseshop.chat.GetChatProducts
import org.koin.core.definition.Definition
import org.koin.core.parameter.parametersOf

object ChatProductsFactory {
    /**
     * The chat id must be the first Koin parameter; the gateway is keyed by it, with a null second
     * key and the chat-products source.
     */
    val INSTANCE_FACTORY: Definition<GetChatProducts> =
        { (chatId: Long) ->
            GetChatProducts(
                get<ProductsGateway> { parametersOf(ProductsKey(chatId, null), ProductsSource.CHAT_PRODUCTS) }
            )
        }
}
