package app.di18

import app.viewmodels.ChatListViewModel
import gv.a_2
import org.koin.core.scope.Scope

object ProfileViewModelFactoryDefinition: Function2<Scope, a_2, ChatListViewModel> {
    override fun invoke(p1: Scope, p2: a_2): ChatListViewModel {
        // Named arguments bind by name, so reordering these lines does not change what each
        // receives.
        return ChatListViewModel(
            chatRepository = p1.get(),
            chatApi = p1.get(),
        )
    }
}
