package app.di18

import bridge.VoidActionImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TextRecordFactory : Function2<Scope, ParametersHolder, VoidActionImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): VoidActionImpl {
        // The first parameter must be a String; resolution fails without it.
        val (value: String) = params
        return VoidActionImpl(value)
    }
}
