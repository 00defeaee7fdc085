// Koin's parametersOf under the names the callers use (served koin-core).
package app.util2

import gv.DefinitionParameters

fun parametersOf(vararg parameters: Any?): DefinitionParameters = he.a_2.g0(*parameters)

fun formatArgs(vararg parameters: Any?): DefinitionParameters = he.a_2.g0(*parameters)

/** parametersOf(this) */
fun Any?.formatArgs(): DefinitionParameters = he.a_2.g0(this)

fun qualifier(id: Any?): DefinitionParameters = he.a_2.g0(id)
