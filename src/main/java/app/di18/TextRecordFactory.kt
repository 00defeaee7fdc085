/*
 * Koin definition that builds a ScopedVoidAction from its one String parameter; a lookup without
 * that parameter fails at destructuring.
 */
package app.di18

import app.auth.bridge.ScopedVoidAction
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TextRecordFactory : Function2<Scope, ParametersHolder, ScopedVoidAction> {
    override fun invoke(scope: Scope, params: ParametersHolder): ScopedVoidAction {
        val (value: String) = params
        return ScopedVoidAction(value)
    }
}
