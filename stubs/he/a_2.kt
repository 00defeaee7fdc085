// Koin member of an R8-merged helper (only the Koin member is here): parametersOf.
package he

import gv.DefinitionParameters

object a_2 {
    @JvmStatic
    fun g0(vararg parameters: Any?): DefinitionParameters = DefinitionParameters(parameters.toMutableList())
}
