/*
 * Koin definition building a ViewModel from the scope's Repository and a caller-supplied id.
 */
package app.module

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewModelDefinition : (Scope, ParametersHolder) -> ViewModel {

    override fun invoke(scope: Scope, params: ParametersHolder): ViewModel {
        // Fails unless the first parameter passed is an Int.
        val id: Int = params.component1()
        return ViewModel(
            repository = scope.get(),
            id = id,
        )
    }
}
