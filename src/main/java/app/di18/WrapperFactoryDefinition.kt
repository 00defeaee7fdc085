/*
 * Koin definition creating an EventBridge whose eventTarget is resolved from the scope by type;
 * definition parameters are unused.
 */
package app.di18

import bridge.EventBridge
import gv.DefinitionParameters
import org.koin.core.scope.Scope

object WrapperFactoryDefinition: Function2<Scope, DefinitionParameters, EventBridge> {

    override fun invoke(p1: Scope, p2: DefinitionParameters): EventBridge {
        return EventBridge(
            eventTarget = p1.get()
        )
    }

}
