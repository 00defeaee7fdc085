/*
 * Builds a CallbacksHolder from every AppInitializer the scope resolves, in the order getAll
 * returns them.
 */
package app.di3

import app.analytics.buffer.KoinScope
import callbacks2.CallbacksHolder
import gv.DefinitionParameters
import startup2.AppInitializer

object ListFactoryDefinition : Function2<KoinScope, DefinitionParameters, CallbacksHolder> {
    override fun invoke(
        scope: KoinScope,
        params: DefinitionParameters
    ): CallbacksHolder {
        // An empty result gives a holder with no initializers.
        val initializers = scope.getAll<AppInitializer>()
        return CallbacksHolder(*initializers.toTypedArray())
    }
}
