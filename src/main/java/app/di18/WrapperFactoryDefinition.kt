package app.di18

import bridge.EventBridge
import gv.a_2
import org.koin.core.scope.Scope

object WrapperFactoryDefinition: Function2<Scope, a_2, EventBridge> {

    /**
     * eventTarget is resolved from the scope by EventBridge's declared parameter type.
     */
    override fun invoke(p1: Scope, p2: a_2): EventBridge {
        return EventBridge(
            eventTarget = p1.get()
        )
    }

}
