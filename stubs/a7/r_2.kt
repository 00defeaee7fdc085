// Obfuscated names of Koin's module DSL (served koin-core, org.koin.dsl).
package a7

import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module

object r_2 {
    @JvmStatic
    fun q(moduleDeclaration: Module.() -> Unit): Module = org.koin.dsl.module(false, moduleDeclaration)
}

fun q(moduleDeclaration: Module.() -> Unit): Module = r_2.q(moduleDeclaration)

fun module(createdAtStart: Boolean = false, moduleDeclaration: Module.() -> Unit): Module =
    org.koin.dsl.module(createdAtStart, moduleDeclaration)

/** _createdAtStart, read by module declarations */
val Module.createdAtStart: Boolean get() = fv.ModuleAccess.createdAtStart(this)

/** eagerInstances */
val Module.keys: HashSet<SingleInstanceFactory<*>> get() = eagerInstances
