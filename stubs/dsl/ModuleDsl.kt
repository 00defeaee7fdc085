// Readable names of Koin's module DSL (served koin-core, org.koin.dsl).
package dsl

import org.koin.core.module.Module
import org.koin.dsl.bind as koinBind
import org.koin.dsl.binds as koinBinds

fun createModule(moduleDeclaration: Module.() -> Unit): Module = org.koin.dsl.module(false, moduleDeclaration)

fun module(createdAtStart: Boolean = false, moduleDeclaration: Module.() -> Unit): Module =
    org.koin.dsl.module(createdAtStart, moduleDeclaration)

/** Koin's bind: the definition also resolves as [clazz]. */
infix fun <S : Any> org.koin.core.definition.KoinDefinition<out S>.bind(clazz: kotlin.reflect.KClass<S>) =
    koinBind(clazz)

/** Koin's binds: the definition also resolves as each of [classes]. */
infix fun org.koin.core.definition.KoinDefinition<*>.binds(classes: Array<kotlin.reflect.KClass<*>>) =
    koinBinds(classes)
