// Obfuscated members of Koin's Module (served koin-core), as the module definitions call them.
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package fv

import org.koin.core.instance.InstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module

/** _createdAtStart */
val Module.a: Boolean get() = ModuleAccess.createdAtStart(this)

/** indexPrimaryType */
fun Module.b(factory: InstanceFactory<*>) = indexPrimaryType(factory)

/** eagerInstances */
val Module.c: HashSet<SingleInstanceFactory<*>> get() = eagerInstances

/** saveMapping */
fun Module.c(mapping: String, factory: InstanceFactory<*>) = ModuleAccess.saveMapping(this, mapping, factory)

/** includedModules */
val Module.f: MutableList<Module> get() = includedModules
