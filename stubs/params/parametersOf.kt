// Koin's parametersOf under the package the callers use (served koin-core).
package params

import gv.DefinitionParameters

fun parametersOf(vararg parameters: Any?): DefinitionParameters = he.a_2.g0(*parameters)
