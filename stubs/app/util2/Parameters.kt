// Koin's parametersOf under the qualifier name the callers use (served koin-core).
package app.util2

import gv.DefinitionParameters

fun qualifier(id: Any?): DefinitionParameters = he.a_2.g0(id)
