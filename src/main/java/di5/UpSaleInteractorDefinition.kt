/*
 * Builds a Holder over the DeadlineStore from the scope, which UpSaleModuleDefinition binds to
 * SharedPreferencesDefinition's LastInteractionStore.
 */
package di5

import app.holder2.Holder
import app.store.DeadlineStore
import app.analytics.buffer.KoinScope
import parameters.DefinitionParameters

object UpSaleInteractorDefinition : Function2<KoinScope, DefinitionParameters, Holder> {
    override fun invoke(scope: KoinScope, params: DefinitionParameters): Holder {
        val lastInteractionStore: DeadlineStore = scope.get()
        return Holder(lastInteractionStore)
    }
}
