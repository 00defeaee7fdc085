// Koin member of an R8-merged helper (only the Koin member is here): named().
package at

import org.koin.core.qualifier.StringQualifier

object d1_2 {
    @JvmStatic
    fun A(name: String): StringQualifier = StringQualifier(name)
}
