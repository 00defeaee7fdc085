// Koin's parametersOf under the qualifier name the callers use (served koin-core).
package app.util2

import gv.DefinitionParameters

fun qualifier(id: Any?): DefinitionParameters = he.a_2.g0(id)

// Koin's parametersOf under the two other names the callers import from this package.
fun formatArgs(vararg parameters: Any?): DefinitionParameters = he.a_2.g0(*parameters)

fun parametersOf(vararg parameters: Any?): DefinitionParameters = he.a_2.g0(*parameters)
