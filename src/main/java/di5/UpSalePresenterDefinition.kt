/*
 * Builds a Box over the DeadlineStore from the scope. Because both are factory bindings, each Box
 * gets its own new LastInteractionStore.
 */
package di5

import app.holder2.Box
import app.store.DeadlineStore
import app.analytics.buffer.KoinScope
import parameters.DefinitionParameters

object UpSalePresenterDefinition : Function2<KoinScope, DefinitionParameters, Box> {
    override fun invoke(scope: KoinScope, params: DefinitionParameters): Box {
        val storage: DeadlineStore = scope.get()
        return Box(storage)
    }
}
