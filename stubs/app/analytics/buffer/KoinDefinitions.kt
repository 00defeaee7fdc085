// Koin's Module.factory and Module.single for definitions typed with the wrappers under the used names
// (KoinScope for Koin's Scope, gv.DefinitionParameters for its ParametersHolder): each hands on to Koin's own
// definition, wrapping the scope and the parameters Koin passes in.
package app.analytics.buffer

import gv.DefinitionParameters
import gv.asDefinitionParameters
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

inline fun <reified T> Module.factory(
    qualifier: Qualifier? = null,
    noinline definition: (KoinScope, DefinitionParameters) -> T,
): KoinDefinition<T> = factory(qualifier) { definition(KoinScope(this), it.asDefinitionParameters()) }

@JvmName("factoryWithScope")
inline fun <reified T> Module.factory(
    qualifier: Qualifier? = null,
    noinline definition: (Scope, DefinitionParameters) -> T,
): KoinDefinition<T> = factory(qualifier) { definition(this, it.asDefinitionParameters()) }

inline fun <reified T> Module.single(
    qualifier: Qualifier? = null,
    createdAtStart: Boolean = false,
    noinline definition: (KoinScope, DefinitionParameters) -> T,
): KoinDefinition<T> = single(qualifier, createdAtStart) { definition(KoinScope(this), it.asDefinitionParameters()) }

@JvmName("singleWithScope")
inline fun <reified T> Module.single(
    qualifier: Qualifier? = null,
    createdAtStart: Boolean = false,
    noinline definition: (Scope, DefinitionParameters) -> T,
): KoinDefinition<T> = single(qualifier, createdAtStart) { definition(this, it.asDefinitionParameters()) }
