/*
 * Koin definition for ChatListViewModel that pulls the chat repository and chat API from the scope
 * by type, ignoring definition parameters.
 */
package app.di18

import app.viewmodels.ChatListViewModel
import gv.DefinitionParameters
import org.koin.core.scope.Scope

object ProfileViewModelFactoryDefinition: Function2<Scope, DefinitionParameters, ChatListViewModel> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): ChatListViewModel {
        return ChatListViewModel(
            chatRepository = p1.get(),
            chatApi = p1.get(),
        )
    }
}
