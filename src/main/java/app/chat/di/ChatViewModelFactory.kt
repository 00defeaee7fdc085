package app.chat.di

import app.shop.pick.ShopPagingSource
import app.util2.CoreUtils
import chooseproduct.ChooseProductViewModel
import org.koin.core.definition.Definition

object ChatViewModelFactory {
    /**
     * Needs chatId as a Koin parameter. Each repo call resolves a new ShopPagingSource, because it
     * is registered as a factory.
     */
    val INSTANCE_FACTORY: Definition<ChooseProductViewModel> =
        { (chatId: Long) ->
            // The view model receives a provider and resolves the paging source lazily.
            ChooseProductViewModel(
                provider = { get<ShopPagingSource> { CoreUtils.formatArgs(chatId) } },
            )
        }
}
