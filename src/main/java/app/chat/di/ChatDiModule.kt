/*
 * Groups the chat Koin definitions: two factories, for chat products and the shop paging source,
 * plus the view model.
 */
package app.chat.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object ChatDiModule {
    val chatModule = module {
        factory(definition = ChatProductsFactory.INSTANCE_FACTORY)
        factory(definition = ChatRepoFactory.INSTANCE_FACTORY)
        viewModel(definition = ChatViewModelFactory.INSTANCE_FACTORY)
    }
}
