/*
 * Koin definition that constructs a new ChecksStore on each call, taking nothing from the scope or
 * parameters.
 */
package app.di.modules5

import checks.ChecksStore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ChecksStoreDefinition : (Scope, DefinitionParameters) -> ChecksStore {
    override fun invoke(scope: Scope, params: DefinitionParameters): ChecksStore =
        ChecksStore()
}
