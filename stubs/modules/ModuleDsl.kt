// Readable names of Koin's module DSL (served koin-core, org.koin.dsl).
package modules

import org.koin.core.module.Module

fun createModule(moduleDeclaration: Module.() -> Unit): Module = org.koin.dsl.module(false, moduleDeclaration)

fun module(createdAtStart: Boolean = false, moduleDeclaration: Module.() -> Unit): Module =
    org.koin.dsl.module(createdAtStart, moduleDeclaration)

object ModuleBuilder {
    fun create(moduleDeclaration: Module.() -> Unit): Module = createModule(moduleDeclaration)
}
