package app.di.modules5

import app.checkout.events.CheckoutEvents
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CheckoutEventsDefinition : (Scope, DefinitionParameters) -> CheckoutEvents {
    /**
     * No dependencies are needed; CheckoutEvents is a single object.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): CheckoutEvents =
        CheckoutEvents
}
