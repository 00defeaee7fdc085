/*
 * Builds a MessageViewModel for Koin, resolving both repositories from the scope by their
 * parameter types; any definition parameters passed in go unused.
 */
package app.di18

import app.viewmodels.MessageViewModel
import gv.DefinitionParameters
import org.koin.core.scope.Scope

object CatalogViewModelFactoryDefinition: Function2<Scope, DefinitionParameters, MessageViewModel> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): MessageViewModel {
        return MessageViewModel(
            chatRepositoryRx = p1.get(),
            messagesRepository = p1.get(),
        )
    }
}
