/*
 * Supplies OpCoreImpl instances: each invocation ignores the scope and parameters and returns a
 * new OpCoreImpl.
 */
package app.di6

import core.OpCoreImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ItemFactoryDefinition : Function2<Scope, ParametersHolder, OpCoreImpl> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): OpCoreImpl {
        return OpCoreImpl()
    }
}
