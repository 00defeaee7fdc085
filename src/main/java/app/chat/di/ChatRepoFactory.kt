/*
 * Supplies a Koin definition for a ShopPagingSource whose data source is resolved with
 * CoreUtils.formatArgs(chatId).
 */
package app.chat.di

import app.shop.pick.ShopPagingSource
import app.util2.CoreUtils
import org.koin.core.definition.Definition

object ChatRepoFactory {
    val INSTANCE_FACTORY: Definition<ShopPagingSource> =
        { (chatId: Long) ->
            ShopPagingSource(
                dataSource = get { CoreUtils.formatArgs(chatId) },
            )
        }
}
