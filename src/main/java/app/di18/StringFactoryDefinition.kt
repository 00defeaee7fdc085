/*
 * Koin definition building a SearchSuggestActionImpl for a given scope.
 */
package app.di18

import app.auth.bridge.SearchSuggestActionImpl
import gv.DefinitionParameters
import org.koin.core.scope.Scope

object StringFactoryDefinition: Function2<Scope, DefinitionParameters, SearchSuggestActionImpl> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): SearchSuggestActionImpl {
        // scopeId is its only dependency and comes from the caller's definition parameters, not
        // from the Koin scope.
        return SearchSuggestActionImpl(
            scopeId = p2.a<String>(0, String::class),
        )
    }

}
